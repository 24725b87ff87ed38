/* Stand-in for the ControlP5 GUI library, which no registry here serves: the members the sketch calls. */
package controlP5;

import processing.core.PApplet;

public class Textlabel extends Controller<Textlabel>
{
  String text = "";

  Textlabel(ControlP5 cp5, String name)
  {
    super(cp5, name);
  }

  public Textlabel setText(String text)
  {
    this.text = text;
    return this;
  }

  @Override
  void draw(PApplet app)
  {
    text(app, text, x, y);
  }
}
