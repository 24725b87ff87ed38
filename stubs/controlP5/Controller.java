/* Stand-in for the ControlP5 GUI library, which no registry here serves: the members the sketch calls. */
package controlP5;

import processing.core.PApplet;

/** What all controls share: place, size, colours, caption and font. Each setter returns the control itself. */
public abstract class Controller<T extends Controller<T>>
{
  final ControlP5 cp5;
  final String name;
  String label;
  ControlFont font;
  float x, y;
  int width, height;
  int colorForeground, colorBackground, colorActive, colorLabel = 0xffffffff;

  Controller(ControlP5 cp5, String name)
  {
    this.cp5 = cp5;
    this.name = name;
    this.label = name;
    this.font = cp5.font;
  }

  @SuppressWarnings("unchecked")
  private T self()
  {
    return (T) this;
  }

  public T setPosition(float x, float y)
  {
    this.x = x;
    this.y = y;
    return self();
  }

  public T setSize(int width, int height)
  {
    this.width = width;
    this.height = height;
    return self();
  }

  public T setColorForeground(int color)
  {
    colorForeground = color;
    return self();
  }

  public T setColorBackground(int color)
  {
    colorBackground = color;
    return self();
  }

  public T setColorActive(int color)
  {
    colorActive = color;
    return self();
  }

  public T setColorLabel(int color)
  {
    colorLabel = color;
    return self();
  }

  /** The caption drawn under the control; an empty one is not drawn. */
  public T setLabel(String label)
  {
    this.label = label;
    return self();
  }

  public T setFont(ControlFont font)
  {
    this.font = font;
    return self();
  }

  boolean inside(float mx, float my)
  {
    return mx >= x && mx < x + width && my >= y && my < y + height;
  }

  void press(float mx, float my)
  {
  }

  abstract void draw(PApplet app);

  /** Draws the text with the control's font and label colour, its top left corner at tx, ty. */
  void text(PApplet app, String text, float tx, float ty)
  {
    app.textFont(font.font);
    app.textAlign(PApplet.LEFT, PApplet.TOP);
    app.fill(colorLabel);
    app.text(text, tx, ty);
  }

  void box(PApplet app, int fill)
  {
    app.noStroke();
    app.fill(fill);
    app.rect(x, y, width, height);
    if (!label.isEmpty()) {
      text(app, label, x, y + height + 4);
    }
  }
}
