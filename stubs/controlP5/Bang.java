/* Stand-in for the ControlP5 GUI library, which no registry here serves: the members the sketch calls. */
package controlP5;

import java.lang.reflect.InvocationTargetException;

import processing.core.PApplet;

/** A click in the bang calls the sketch's public method that has the bang's name. */
public class Bang extends Controller<Bang>
{
  Bang(ControlP5 cp5, String name)
  {
    super(cp5, name);
  }

  @Override
  void press(float mx, float my)
  {
    try {
      cp5.app.getClass().getMethod(name).invoke(cp5.app);
    } catch (NoSuchMethodException | IllegalAccessException e) {
      throw new IllegalStateException("no public method " + name + "() in the sketch", e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  @Override
  void draw(PApplet app)
  {
    box(app, colorForeground);
  }
}
