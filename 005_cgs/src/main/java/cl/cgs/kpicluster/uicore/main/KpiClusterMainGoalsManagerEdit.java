/*
 * Modal dialog for editing one indicator's goals as text, one number per line, either typed in or
 * loaded from a txt or csv file. The constructor fills the text area from goalsOnTable,
 * multiplying by 100 when the indicator is percentual. On accept, each line is parsed, checked,
 * and divided by 100 again for percentual indicators. Callers run showMe, which blocks because the
 * dialog is application-modal, then read isOk and getNewGoals. Importing only replaces the text,
 * so nothing is kept until accept succeeds.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class KpiClusterMainGoalsManagerEdit extends JDialog {
    
    
    private static String lastFolder;
    
    
    //para importar desde archivo
    private static final String csvExtension = "csv"; //le saco el punto
    /**
     * Label shown next to the csv filter in the import file chooser.
     */
    private static final String csvDescription = Utilities.getString ( "Archivos_separados_por_comas" );
    
    
    private final IIndicator kpi;
    /**
     * Current goals, read only in initValues to seed the text. For percentual indicators they are
     * fractions, so 0.9705 is shown as 97.05.
     */
    private final List<Double> goalsOnTable;
    
    /**
     * Becomes true only when accept has parsed and checked every line. Cancel and the window's
     * close box both leave it false.
     */
    private boolean ok = false;
    /**
     * Stays null until accept is pressed. Each accept attempt replaces it with a new list, so
     * check isOk before using it.
     */
    private List<Double> goals = null;
    
    public KpiClusterMainGoalsManagerEdit( JDialog parent, List<Double> goalsOnTable, IIndicator kpi ) {
        // The indicator's full name is the title. APPLICATION_MODAL makes setVisible in showMe
        // block until dispose is called.
        super( parent, kpi.getFullName(), ModalityType.APPLICATION_MODAL );
        
        this.goalsOnTable = goalsOnTable;
        this.kpi = kpi;
        
        // initValues sets texts on the buttons and fills the text area, so the components must be
        // built first.
        initComponents();
        initValues();
    }

    
    private void initValues() {
        this.buttonAceptar.setText(Keys.Aceptar);
        this.buttonClose.setText(Keys.Cerrar);
        this.buttonImport.setText(Keys.Importar);
        
        // Empty border of 10 pixels with the localized goals title, placed around the text area's
        // scroll pane.
        this.scroll.setBorder( new TitledBorder( new EmptyBorder( 10, 10, 10, 10 ), Keys.Metas ) );
        
        /**
         * boton de ayuda de formato de entrada con representacion grafica de ejemplo
         */
        this.panelButtons.add(new JButton(new SimpleAction("?") {
            @Override
            public void actionPerformed(ActionEvent e) {
                JPanel panel = new JPanel();
                panel.setLayout ( new BoxLayout ( panel, BoxLayout.PAGE_AXIS ) );
                panel.add ( new JLabel ( Keys.get2( "Ejemplo Formato de entrada" )+": " ) );
                panel.add ( new JLabel ( " ") );
                
                panel.add(new JLabel(Keys.get("Numerico")+"         "+Keys.get("Porcentual")+" (" +Keys.get("sin")+" \"%\")" ));
                panel.add(new JLabel("  100.11            97.05"));
                panel.add(new JLabel("  200.22            39.43"));
                panel.add(new JLabel("  300.33            50.02"));
                panel.add(new JLabel("  ..."));
                
                // A null parent centres the help on the screen rather than over this dialog.
                JOptionPane.showMessageDialog(null, panel, Keys.get("Ayuda"),
                        JOptionPane.PLAIN_MESSAGE);
            }
        }));
        
        // Writes one line per goal with 2 decimals, each ending in a newline. The trailing newline
        // is harmless because split in accept drops trailing empty strings.
        for(Double goal : goalsOnTable) {
            this.textArea.append( 
                    RmesNumberFormat.format(2, kpi.isPercentual() ? goal * 100.0 : goal)
                    );
            this.textArea.append("\n");
        }
    }
    
    
    /**
     * The fixed 300x400 size overrides the size from pack. The call returns only after the dialog
     * is disposed.
     */
    public void showMe() {
        this.setSize(300, 400);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    
    /**
     * Returns null if accept was never pressed.
     */
    public List<Double> getNewGoals() {
        return this.goals;
    }
    
    public boolean isOk() {
        return this.ok;
    }
    
    
    

    /*
     * los nuevas metas se importaran desde un en formato csv y al dar aceptar
     * dentro de la ventana se procesa la informacion importada o cargada desde
     * el text area
     */
    public class KpiMetaReader 
    {

        /**
         * lee un numero por linea y lo devuelve formateado con 2 decimales
         * 
         * @param file
         * @return
         * @throws GoalsImportException
         */
        public List<String> read(File file) throws GoalsImportException {
            List<String> strGoals = new ArrayList<>();
            
            String line = "";
            // try-with-resources closes the reader on success and on every failure. Each failure
            // becomes a GoalsImportException with a localized message, so the caller shows a
            // single warning.
            try (BufferedReader br = new BufferedReader( new FileReader(file) )) {
                // Every line is parsed with 2 decimals and formatted again, which normalises the
                // text. The first line that fails aborts the whole read, and no partial list is
                // returned.
                while( (line = br.readLine() )!=null ) {
                    //parsear este numero
                    double dblValue = RmesNumberFormat.parse(2, line);
                    strGoals.add( RmesNumberFormat.format(2, dblValue) );
                }
                return strGoals;
            }
            catch (ParseException ex) {
                String message = Utilities.getString("Archivo_con_formato_invalido");
                throw new GoalsImportException(message, ex);
            }
            catch(FileNotFoundException ex) {
                String message = Utilities.getString("Archivo_no_encontrado");
                throw new GoalsImportException(message, ex);
            }
            catch(IOException ex) {
                String message = Utilities.getString("Error_de_lectura");
                throw new GoalsImportException(message, ex);
            }
            catch(NullPointerException ex) {
                String message = Utilities.getString("Error_de_lectura");
                throw new GoalsImportException(message, ex);
            }
            
        }

        public boolean checkExponentialNotation(String s){
            return ( s.contains("e") || s.contains("E") );
        }
        
        
    }
    
    
    /**
     * Checked exception whose message is already localized, so callers show getMessage directly.
     */
    private class GoalsImportException extends Exception {

        public GoalsImportException(String message) {
            super(message);
        }

        public GoalsImportException(String message, Throwable cause) {
            super(message, cause);
        }
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        scroll = new JScrollPane();
        textArea = new JTextArea();
        panelButtons = new JPanel();
        buttonImport = new JButton();
        buttonAceptar = new JButton();
        buttonClose = new JButton();

        // Disposing through the close box skips both button handlers, so ok stays false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        textArea.setColumns(20);
        textArea.setRows(5);
        scroll.setViewportView(textArea);

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, replaced by initValues.
        buttonImport.setText("<importar>");
        buttonImport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonImport);

        buttonAceptar.setText("<aceptar>");
        buttonAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAceptar);

        buttonClose.setText("<cancelar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Cancel leaves goals as it was and marks the dialog as not accepted.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        this.ok = false;
        this.dispose();
    }

    private void buttonAceptarActionPerformed(ActionEvent evt) {
    	try {
    		// A new list on each attempt keeps values from an earlier rejected attempt out of the
    		// result.
    		this.goals = new ArrayList<>();
    		
    		String text = this.textArea.getText();
    		
    		// Trailing empty strings are dropped, but a blank line in the middle stays as an empty
    		// entry and is still passed to parse.
    		String[] split = text.split("\n");
    		
    		for (String strValue : split) {
    			// Invalid text and the range checks below both raise ParseException, so one catch
    			// shows the warning and keeps the dialog open.
    			double goal = RmesNumberFormat.parse (2, strValue);
                // Only negatives are rejected, so 0 is accepted.
                if(goal < 0) throw new ParseException( Keys.get2("Las metas deben ser valores positivos"), 0 );
                // Percentual goals are typed as 0..100 and stored as fractions: 97.05 becomes
                // 0.9705, 100 is accepted and 100.01 is rejected.
                if(kpi.isPercentual()){
                    if(goal > 100)
                        throw new ParseException( Keys.get2("Las metas deben ser menores a 100"), 0 );
                    
                    this.goals.add( goal / 100.0 );
                }
                else {
                    this.goals.add( goal );
                }
    		}
    		
    		// Reached only when every line passed, so ok=true always comes with a complete list.
    		this.ok = true;
    		this.dispose();
    	}
    	catch( ParseException ex ) {
    		// The dialog stays open and ok keeps its previous value.
    		ModalSuite.showWarn (this, ex.getMessage ());
    	}
    }

    private void buttonImportActionPerformed(ActionEvent evt) {
        // Starts in the folder remembered by Configuration, which persists between uses of the
        // chooser.
        JFileChooser fc = new JFileChooser ( Configuration.getInstance ( ).getLastFolder ( ) );
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new ExtensionFilter("txt", ""));
        // The csv filter is set last, so it is the active one when the chooser opens.
        fc.setFileFilter(new ExtensionFilter(csvExtension, csvDescription));
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            // The folder is remembered before reading, so a failed read still updates it.
            Configuration.getInstance ( ).setLastFolder ( file.getParent ( ) );
            
            /**
             * parsea la informacion desde el archivo y crea un texto con esta informacion
             */
            try {
                // The finally block restores the default cursor even if reading throws something
                // other than GoalsImportException.
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                
                KpiMetaReader reader = new KpiMetaReader();
                try {
                    List<String> strGoals = reader.read(file);
                    
                    StringBuilder sb = new StringBuilder();
                    // Runs only after read succeeds, so a failed import leaves the existing text
                    // untouched.
                    textArea.setText("");

                    for(String str : strGoals) {
                        sb.append(str).append("\n");
                    }
                    // Replaces the text with the normalised values. They are checked and stored
                    // only when accept is pressed.
                    textArea.setText(sb.toString());
                    
                } catch (GoalsImportException ex) {
                    ModalSuite.showWarn(this, ex.getMessage());
                }
            }
            finally {
                this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    // Variables declaration - do not modify
    private JButton buttonAceptar;
    private JButton buttonClose;
    private JButton buttonImport;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JScrollPane scroll;
    private JTextArea textArea;
    // End of variables declaration
}
