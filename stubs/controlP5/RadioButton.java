/* Stand-in for the ControlP5 GUI library, which no registry here serves: the members the sketch calls. */
package controlP5;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;

/** Boxes of the set size, laid out row by row; one item at a time is active. */
public class RadioButton extends Controller<RadioButton>
{
  final List<String> names = new ArrayList<>();
  final List<Float> values = new ArrayList<>();
  int itemsPerRow = 1, spacingColumn, spacingRow, active = -1;
  boolean showLabels = true;

  RadioButton(ControlP5 cp5, String name)
  {
    super(cp5, name);
  }

  public RadioButton setItemsPerRow(int itemsPerRow)
  {
    this.itemsPerRow = itemsPerRow;
    return this;
  }

  public RadioButton setSpacingColumn(int spacing)
  {
    spacingColumn = spacing;
    return this;
  }

  public RadioButton setSpacingRow(int spacing)
  {
    spacingRow = spacing;
    return this;
  }

  public RadioButton addItem(String name, float value)
  {
    names.add(name);
    values.add(value);
    return this;
  }

  public RadioButton activate(int index)
  {
    active = index;
    return this;
  }

  public RadioButton hideLabels()
  {
    showLabels = false;
    return this;
  }

  /** The value of the active item. */
  public float getValue()
  {
    return values.get(active);
  }

  float itemX(int i)
  {
    return x + (i % itemsPerRow) * (width + spacingColumn);
  }

  float itemY(int i)
  {
    return y + (i / itemsPerRow) * (height + spacingRow);
  }

  @Override
  boolean inside(float mx, float my)
  {
    return item(mx, my) >= 0;
  }

  int item(float mx, float my)
  {
    for (int i = 0; i < names.size(); i++) {
      if (mx >= itemX(i) && mx < itemX(i) + width && my >= itemY(i) && my < itemY(i) + height) {
        return i;
      }
    }
    return -1;
  }

  @Override
  void press(float mx, float my)
  {
    // Only marks the clicked item active, whereas ControlP5's own radio button also sends the
    // change to the sketch as a control event; this stub calls nothing in the sketch.
    active = item(mx, my);
  }

  @Override
  void draw(PApplet app)
  {
    app.noStroke();
    for (int i = 0; i < names.size(); i++) {
      app.fill(i == active ? colorActive : colorBackground);
      app.rect(itemX(i), itemY(i), width, height);
      if (showLabels) {
        text(app, names.get(i), itemX(i) + width + 10, itemY(i));
      }
    }
  }
}
