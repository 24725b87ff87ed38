import controlP5.Bang;
import controlP5.ControlFont;
import controlP5.ControlP5;
import controlP5.RadioButton;
import controlP5.Textfield;
import controlP5.Textlabel;

import java.io.PrintWriter;

import processing.core.PApplet;

/**
 * A Processing sketch that writes a G-code file named Messungs_gcode.G. The file is created anew
 * on every click of the bang.
 */
public class Gcode_Generator extends PApplet
{
  /*
   * Hier werden alle veränderbaren Objekte und params angelegt
   */
   /*Erstellt das cp5-Objekt, das den Zugriff auf die Objekte erleichtert  */
  ControlP5 cp5;
  
  /* RadioButton für Auswahl des Modus (An beiden Punkten Messen oder nur am ersten )*/
  RadioButton Modus;
  
  /* Zum Int wandeln, einwandfreie Funktionsweise nur mit Integer TextFields */
  Textfield Messungszahl;
  /**
   * The filter only allows whole numbers, so the later parseInt gets digits.
   */
  Textfield Pinnummer;
  
  /* Zum Float wandeln, kann auch nur Zahlen im float Format beherbergen (TextFields mit float Filter)  */
  Textfield P1x;
  /**
   * The point 1 fields are read as floats and used for the measuring move.
   */
  Textfield P1y;
  Textfield P1z;
  Textfield P2x;
  Textfield P2y;
  Textfield P2z;
  
  /* Verschiedene Labels*/
  Textlabel t1Mess, t2Mess, Messzahl, Pin, P1, P2, x1, x2, y1, y2, z1, z2, Erstellen;
  
  /* Knopf zum Hervorrufen der Funktion [Gcode_erstellen]*/
  Bang Go;
  
  /* Schreibt Datei*/
  PrintWriter output;
  
  /*
   * Hier werden alle Objekte erstellt und mit den richtigen Eigenschaften belegt
   */
  public void setup() 
  {
    /* Bildschirm zu Beginn leeren */
    clear();
    /* Objekt, das Zugriff auf alle verwendeten Objekte erfüllt*/
    cp5 = new ControlP5(this);
    /* Font in welchem alle Textlabels verfasst werden */
    ControlFont cf1 = new ControlFont(createFont( "Arial", 20 ));
    // This font becomes the default for all controllers, while each label also gets it set on its
    // own.
    cp5.setFont(cf1);
    
    /* Zum Anlegen diverser Buttons etc Methoden werden Aufgerufene Objekte zurückgegeben, die dann verändert werden*/
    
    /* Umstellen des RadioButtons so, dass er eher wie eine Checkbox aussieht --> farbe, abstand, etc...*/
    Modus = cp5.addRadioButton("ModusButton")
                                    .setPosition(10,10)
                                    .setSize(40,40)
                                    .setColorForeground(color(180,188,193))
                                    .setColorBackground(color(51))
                                    .setColorActive(color(180,188,193))
                                    .setColorLabel(color(255))
                                    .setItemsPerRow(1)
                                    .setSpacingColumn(60)
                                    .setSpacingRow(10)
                                    .addItem("Nur an Punkt 1 messen",0)
                                    .addItem("An beiden Punkten messen",1)
                                    .activate(0);
    /* Beschriftungen werden entfernt und per hand danebengelegt */
    Modus.hideLabels();
    /* das wieder per Hand hinzugefuegt wird */ 
    t1Mess=cp5.addTextlabel("t1Mess_label")
               .setPosition(60,15)
               .setFont(cf1)
               .setText("Nur an Punkt 1 messen");
    t2Mess=cp5.addTextlabel("t2Mess_label")
               .setPosition(60,65)
               .setFont(cf1)
               .setText("An beiden Punkten messen");
    /* TextField.getText() gibt wie unten dann descibed einen string wieder !!! */
    Messungszahl=cp5.addTextfield("Messungsanzahl")
               .setLabel("")
               .setPosition(10,120)
               .setSize(200,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(1)
               .setAutoClear(false)
               .setValue("250");
               
    // Each text field's own label is emptied, and a Textlabel is placed 10 px to its right and 5
    // px lower, so the text lines up with the field (field at y 120, label at y 125).
    Messzahl=cp5.addTextlabel("Messungsanzahl_label")
               .setPosition(220,125)
               .setFont(cf1)
               .setText("Messungsanzahl");
    /* TextField.getText() gibt wie unten dann descibed einen string wieder !!! */
    Pinnummer=cp5.addTextfield("Ausloeser Pin-Nummer")
               .setLabel("")
               .setPosition(10,180)
               .setSize(200,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(1)
               .setAutoClear(false)
               .setValue("13");
    Pin=cp5.addTextlabel("Pin_label")
               .setPosition(220,185)
               .setFont(cf1)
               .setText("Ausloeser Pin-Nummer");
    // Point 1 fields sit in the column at x 50 and point 2 fields at x 290, with 50 px between
    // rows. The X/Y/Z labels sit 40 px to their left.
    P1=cp5.addTextlabel("P1_label")
               .setPosition(10,245)
               .setFont(cf1)
               .setText("Punkt 1:");
    /* Filter "2" (2 => Float) schraenkt die Eingabe auf float-Werte ein */
    P1x=cp5.addTextfield("Pos1x")
               .setLabel("")
               .setPosition(50,280)
               .setSize(160,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(2)
               .setAutoClear(false)
               .setValue("0.0");
    x1=cp5.addTextlabel("x1_label")
               .setPosition(10,285)
               .setFont(cf1)
               .setText("X:");
    P1y=cp5.addTextfield("Pos1y")
               .setLabel("")
               .setPosition(50,330)
               .setSize(160,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(2)
               .setAutoClear(false)
               .setValue("0.0");
    y1=cp5.addTextlabel("y1_label")
               .setPosition(10,335)
               .setFont(cf1)
               .setText("Y:");
    P1z=cp5.addTextfield("Pos1z")
               .setLabel("")
               .setPosition(50,380)
               .setSize(160,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(2)
               .setAutoClear(false)
               .setValue("0.0");
    z1=cp5.addTextlabel("z1_label")
               .setPosition(10,385)
               .setFont(cf1)
               .setText("Z:");
    P2=cp5.addTextlabel("P2_label")
               .setPosition(250,245)
               .setFont(cf1)
               .setText("Punkt 2:");
    P2x=cp5.addTextfield("Pos2x")
               .setLabel("")
               .setPosition(290,280)
               .setSize(160,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(2)
               .setAutoClear(false)
               .setValue("0.0");
    x2=cp5.addTextlabel("x2_label")
               .setPosition(250,285)
               .setFont(cf1)
               .setText("X:");
    P2y=cp5.addTextfield("Pos2y")
               .setLabel("")
               .setPosition(290,330)
               .setSize(160,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(2)
               .setAutoClear(false)
               .setValue("0.0");
    y2=cp5.addTextlabel("y2_label")
               .setPosition(250,335)
               .setFont(cf1)
               .setText("Y:");
    P2z=cp5.addTextfield("Pos2z")
               .setLabel("")
               .setPosition(290,380)
               .setSize(160,40)
               .setFont(cf1)
               .setFocus(true)
               .setColorForeground(color(180,188,193))
               .setColorBackground(color(51))
               .setColorActive(color(180,188,193))
               .setColorLabel(color(255))
               .setInputFilter(2)
               .setAutoClear(false)
               .setValue("0.0");
    z2=cp5.addTextlabel("z2_label")
               .setPosition(250,385)
               .setFont(cf1)
               .setText("Z:");
    // ControlP5 links this bang to the sketch method with the same name, "Gcode_erstellen", so
    // renaming either one cuts the link. The bang's own label is emptied and the text is drawn by
    // the label below.
    Go = cp5.addBang("Gcode_erstellen")
            .setLabel("")
            .setPosition(30,450)
            .setSize(400,80)
            .setColorForeground(color(51))
            .setColorBackground(color(51))
            .setColorActive(color(180,188,193))
            .setColorLabel(color(255));
    Erstellen=cp5.addTextlabel("Erstellen_label")
             .setPosition(150, 478)
             .setFont(cf1)
             .setText("G-code Erstellen");
  }
  public void draw() 
  {
    // The background is repainted every frame, and ControlP5 then draws its controllers on top.
    background(0x464646);
  }
  /*
   * Sorgt dafür das der Code aufgerufen werden kann, sobald der Bang gedrückt wird
   */
  public void Gcode_erstellen()
  {
    /* Convertiert den RÜckgabestring einmal in int und einmal in float */
    int iMessungszahl=parseInt(Messungszahl.getText());
    // A count of 0 or less skips the loop, leaving only G28 and the moves to point 2. The pin
    // number goes into M42 exactly as typed.
    int ipin=parseInt(Pinnummer.getText());
    
    // Each float is printed with Java's float-to-string rules, so an input of 12 is written as
    // "12.0".
    float fp1x=parseFloat(P1x.getText());
    float fp1y=parseFloat(P1y.getText());
    float fp1z=parseFloat(P1z.getText());
    float fp2x=parseFloat(P2x.getText());
    float fp2y=parseFloat(P2y.getText());
    float fp2z=parseFloat(P2z.getText());
    
    /* Erzeugt File [Name im Ordner]*/
    output = createWriter("Messungs_gcode.G"); 
    /* Erster Befehl =alle Achsen home. */
    output.println("G28");
    /* wenn RadioButton.getvalue <= 0 / [getvalue ist immer float] -> Modus "1"*/
    if (Modus.getValue()<=0)
    {   
      /* in vorgegebener Mess zahl  wiederholen */  
        for (int i=0;i<(iMessungszahl);i++)
        {
            /* 1. Punkt mit 2 abgleichen */
            output.println("G1 X"+fp2x+" Y"+fp2y+" Z"+fp2z);
            // In this mode each run goes to point 2 first and then to point 1, and only point 1
            // triggers the pin. That is 7 lines and 500+300+700 = 1500 ms of dwell per
            // measurement, so 250 measurements give 1752 lines in total.
            output.println("G1 X"+fp1x+" Y"+fp1y+" Z"+fp1z);
            /* 500 Milisekunden Pause */
            output.println("G4 P500");
            /* schreibt Pin P den wert S in die datei  [M42 => Pin setzen]*/
            output.println("M42 P"+ipin+" S255");
            /* 300 Milisekunden Pause */
            output.println("G4 P300");
            /* schreibt Pin P den wert S in die datei  [M42 => Pin setzen]*/
            output.println("M42 P"+ipin+" S0");
            /* 700 Milisekunden Pause */
            output.println("G4 P700");
            
        }
        /* zum Schluss bewegung nicht vergessen*/
        output.println("G1 X"+fp2x+" Y"+fp2y+" Z"+fp2z);
        
    }
    /* Radiobutton == 1    "ANSONSTEN"   */
    else
    {
            /* zum angleichen des anfangs  Punkt 2 */
            output.println("G1 X"+fp2x+" Y"+fp2y+" Z"+fp2z);
        // In this mode the loop starts at point 2, so the first move to point 1 comes from the
        // same place as all later ones. That is 12 lines and 3000 ms of dwell per measurement, so
        // 250 give 3003 lines.
        for (int i=0;i<(iMessungszahl);i++)
        {
            /* 1. Punkt */
            output.println("G1 X"+fp1x+" Y"+fp1y+" Z"+fp1z);
            /* 500 Milisekunden Pause */
            output.println("G4 P500");
            /* schreibt Pin P den wert S in die datei [M42 => Pin setzen]*/
            output.println("M42 P"+ipin+" S255");
            /* 300 Milisekunden Pause */
            output.println("G4 P300");
            /* schreibt Pin P den wert S in die datei [M42 => Pin setzen]*/
            output.println("M42 P"+ipin+" S0");
            /* 700 Milisekunden Pause */
            output.println("G4 P700");
            
            /* Punkt 2 */
            output.println("G1 X"+fp2x+" Y"+fp2y+" Z"+fp2z);
            /* 500 Milisekunden Pause */
            output.println("G4 P500");
            /* schreibt Pin P den wert S in die datei */
            output.println("M42 P"+ipin+" S255");
            /* 300 Milisekunden Pause */
            output.println("G4 P300");
            /* schreibt Pin P den wert S in die datei [M42 => Pin setzen]*/
            output.println("M42 P"+ipin+" S0");
            /* 700 Milisekunden Pause */
            output.println("G4 P700");
            
        }
        /* zum schluss bewegung */
        output.println("G1 X"+fp2x+" Y"+fp2y+" Z"+fp2z);
        
    }
    /* Schreibt die gepufferten Daten in die Datei */
    output.flush();
    /* Das File schliessen*/
    output.close();
    
  }
  /*
   * Erzeugt ein 460x560pixel fenster
   */
  public void settings() 
  {
    // The window must hold the bang, which runs from y 450 to 530, and the point 2 fields, which
    // end at x 450.
    size(460,560);
  }
  /*
   * Die main Methode startet den Sketch mit den übergebenen Argumenten.
   */
  static public void main(String[] passedArgs) 
  {
    // PApplet.main takes the sketch class name as the first argument, and it must match this
    // class. Any passed arguments are appended after it.
    String[] appletArgs = new String[] { "Gcode_Generator" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
    PApplet.main(appletArgs);
    }
  }

}
