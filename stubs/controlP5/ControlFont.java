/* Stand-in for the ControlP5 GUI library, which no registry here serves: the members the sketch calls. */
package controlP5;

import processing.core.PFont;

public class ControlFont
{
  final PFont font;

  public ControlFont(PFont font)
  {
    this.font = font;
  }
}
