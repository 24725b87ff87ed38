/* Stand-in for the ControlP5 GUI library, which no registry here serves: the members the sketch calls. */
package controlP5;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/** Keeps the controls, draws them after each draw() of the sketch and hands them the mouse and keys. */
public class ControlP5
{
  final PApplet app;
  final List<Controller<?>> controllers = new ArrayList<>();
  ControlFont font;
  Textfield focused;

  public ControlP5(PApplet app)
  {
    this.app = app;
    app.registerMethod("draw", this);
    app.registerMethod("mouseEvent", this);
    app.registerMethod("keyEvent", this);
  }

  /** The font of the controls added after this call. */
  public void setFont(ControlFont font)
  {
    this.font = font;
  }

  public RadioButton addRadioButton(String name)
  {
    return add(new RadioButton(this, name));
  }

  public Textfield addTextfield(String name)
  {
    return add(new Textfield(this, name));
  }

  public Textlabel addTextlabel(String name)
  {
    return add(new Textlabel(this, name));
  }

  public Bang addBang(String name)
  {
    return add(new Bang(this, name));
  }

  private <T extends Controller<?>> T add(T controller)
  {
    controllers.add(controller);
    return controller;
  }

  public void draw()
  {
    app.pushStyle();
    for (Controller<?> c : controllers) {
      c.draw(app);
    }
    app.popStyle();
  }

  public void mouseEvent(MouseEvent e)
  {
    if (e.getAction() == MouseEvent.PRESS) {
      for (Controller<?> c : controllers) {
        if (c.inside(e.getX(), e.getY())) {
          c.press(e.getX(), e.getY());
        }
      }
    }
  }

  public void keyEvent(KeyEvent e)
  {
    if (e.getAction() == KeyEvent.PRESS && focused != null) {
      focused.type(e.getKey());
    }
  }
}
