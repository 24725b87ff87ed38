/*
 * Drives the Gcode_Generator sketch end to end: each test starts a fresh sketch writing into its
 * own temporary folder, then posts mouse presses and key presses to it. After each batch of events
 * the helpers wait for two more frames, so the animation thread has handled them before anything
 * is checked. Tests then read the form's controls, sample screen pixels, or compare the written
 * G-code file line by line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/** Starts the sketch in a window (under Xvfb) and uses its form with mouse and key events, as a user does. */
class Gcode_GeneratorTest
{
  /**
   * ARGB values as returned by sketch.get, for an active radio box and an idle box.
   */
  static final int ACTIVE = 0xffb4bcc1, BOX = 0xff333333;

  @TempDir
  Path folder;
  Gcode_Generator sketch;

  @BeforeEach
  void start()
  {
    sketch = new Gcode_Generator();
    // The sketch-path argument points the sketch's relative file paths at the temporary folder,
    // which is where file() later reads the output.
    PApplet.runSketch(new String[] {"--sketch-path=" + folder, "Gcode_Generator"}, sketch);
    waitFrames();
  }

  /** Waits until the sketch has drawn two more frames, so posted events have been handled. */
  void waitFrames()
  {
    assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
      int from = sketch.frameCount;
      // The check on sketch.Go keeps the loop waiting until that control exists, so no test runs
      // against a half-built form.
      while (sketch.Go == null || sketch.frameCount < from + 2) {
        Thread.sleep(10);
      }
    });
  }

  void click(int x, int y)
  {
    // Only a press is posted, with no release, at time 0 and with no modifier keys.
    sketch.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, x, y, PApplet.LEFT, 1));
    waitFrames();
  }

  void type(String keys)
  {
    for (char key : keys.toCharArray()) {
      sketch.postEvent(new KeyEvent(null, 0, KeyEvent.PRESS, 0, key, key));
    }
    waitFrames();
  }

  /** Clicks the field at x, y, clears it and types the text. */
  void enter(int x, int y, String text)
  {
    click(x, y);
    // The five backspaces clear at most five characters, which is enough for any default value
    // such as 250 or 0.0.
    type("\b\b\b\b\b" + text);
  }

  /** Whether the pixel shows the colour within some frames: a frame may be read before the form is drawn on it. */
  boolean shows(int x, int y, int color) throws InterruptedException
  {
    // Polls 100 times, 10 ms apart, so the pixel has about a second to show the colour.
    for (int i = 0; i < 100; i++) {
      if (sketch.get(x, y) == color) {
        return true;
      }
      Thread.sleep(10);
    }
    return false;
  }

  List<String> file() throws Exception
  {
    return Files.readAllLines(folder.resolve("Messungs_gcode.G"));
  }

  @Test
  void startShowsTheFormWithItsDefaults() throws Exception
  {
    assertEquals(List.of(460, 560), List.of(sketch.width, sketch.height));
    assertEquals(0, sketch.Modus.getValue());
    assertTrue(shows(30, 30, ACTIVE));
    assertTrue(shows(30, 80, BOX));
    assertTrue(shows(100, 500, BOX));
    List<String> fields = new ArrayList<>();
    for (var field : List.of(sketch.Messungszahl, sketch.Pinnummer, sketch.P1x, sketch.P1y, sketch.P1z,
        sketch.P2x, sketch.P2y, sketch.P2z)) {
      fields.add(field.getText());
    }
    assertEquals(List.of("250", "13", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0"), fields);
  }

  @Test
  void clickingABoxChoosesTheMode() throws Exception
  {
    click(30, 80);
    assertEquals(1, sketch.Modus.getValue());
    assertTrue(shows(30, 80, ACTIVE));
    assertTrue(shows(30, 30, BOX));
    click(30, 30);
    assertEquals(0, sketch.Modus.getValue());
  }

  @Test
  void typedKeysGoIntoTheClickedFieldThroughItsFilter()
  {
    // Typing 1x2. into the count field leaves 12, since the letter and the point are dropped, and
    // -2.5a plus Enter leaves 2.5 in the P1 x field. Enter does not clear the text, and the pin
    // field keeps its 13.
    enter(110, 140, "1x2.");
    enter(130, 300, "-2.5a\n");
    assertEquals("12", sketch.Messungszahl.getText());
    assertEquals("2.5", sketch.P1x.getText());
    assertEquals("13", sketch.Pinnummer.getText());
  }

  @Test
  void bangWritesTheFileOfEachMode() throws Exception
  {
    enter(110, 140, "2");
    enter(110, 200, "7");
    enter(130, 300, "1.5");
    enter(370, 400, "3");
    String p1 = "G1 X1.5 Y0.0 Z0.0", p2 = "G1 X0.0 Y0.0 Z3.0";
    List<String> pin = List.of("G4 P500", "M42 P7 S255", "G4 P300", "M42 P7 S0", "G4 P700");

    // With 2 measurements, mode 0 expects 16 lines: G28, then twice p2, p1 and the five pin lines,
    // then a closing p2.
    click(230, 490);
    List<String> first = new ArrayList<>(List.of("G28"));
    for (int i = 0; i < 2; i++) {
      first.add(p2);
      first.add(p1);
      first.addAll(pin);
    }
    first.add(p2);
    assertEquals(first, file());

    // Mode 1 expects 27 lines: G28 and p2, then twice p1, pin, p2, pin, then a closing p2.
    click(30, 80);
    click(230, 490);
    List<String> both = new ArrayList<>(List.of("G28", p2));
    for (int i = 0; i < 2; i++) {
      both.add(p1);
      both.addAll(pin);
      both.add(p2);
      both.addAll(pin);
    }
    both.add(p2);
    assertEquals(both, file());
  }

  @Test
  void emptiedCountWritesNoMeasurement() throws Exception
  {
    // An empty count gives no measurement loop in mode 1, so only G28 and the two moves with the
    // default zero coordinates remain.
    enter(110, 140, "");
    click(30, 80);
    click(230, 490);
    assertEquals(List.of("G28", "G1 X0.0 Y0.0 Z0.0", "G1 X0.0 Y0.0 Z0.0"), file());
  }
}
