/* Stand-in for the ControlP5 GUI library, which no registry here serves: the members the sketch calls. */
package controlP5;

import processing.core.PApplet;

/**
 * A one-line text field. The focused field of its ControlP5 takes the typed keys: filter 1 lets in
 * digits, filter 2 digits and the decimal point.
 */
public class Textfield extends Controller<Textfield>
{
  String text = "";
  int inputFilter;
  boolean autoClear = true;

  Textfield(ControlP5 cp5, String name)
  {
    super(cp5, name);
  }

  public Textfield setFocus(boolean focus)
  {
    if (focus) {
      cp5.focused = this;
    } else if (cp5.focused == this) {
      cp5.focused = null;
    }
    return this;
  }

  public Textfield setInputFilter(int filter)
  {
    inputFilter = filter;
    return this;
  }

  /** With auto-clear on, Enter empties the field. */
  public Textfield setAutoClear(boolean autoClear)
  {
    this.autoClear = autoClear;
    return this;
  }

  public Textfield setValue(String text)
  {
    this.text = text;
    return this;
  }

  public String getText()
  {
    return text;
  }

  @Override
  void press(float mx, float my)
  {
    cp5.focused = this;
  }

  void type(char key)
  {
    if (key == PApplet.BACKSPACE) {
      if (!text.isEmpty()) {
        text = text.substring(0, text.length() - 1);
      }
    } else if (key == PApplet.ENTER || key == PApplet.RETURN) {
      if (autoClear) {
        text = "";
      }
    } else if (Character.isDigit(key) || inputFilter == 2 && key == '.') {
      text += key;
    }
  }

  @Override
  void draw(PApplet app)
  {
    box(app, colorBackground);
    app.noFill();
    app.stroke(cp5.focused == this ? colorActive : colorForeground);
    app.rect(x, y, width, height);
    text(app, text, x + 6, y + (height - font.font.getSize()) / 2f);
  }
}
