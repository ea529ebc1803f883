/*
 * Lets the user edit a KPI's goals as text, with one "value;interval" line per goal, and turns
 * that text into a new goal list. The constructor fills the text area from the goals passed in,
 * showing percentual values multiplied by 100. The import button can replace that text with the
 * lines of a chosen file. The accept button parses every line back, dividing percentual values by
 * 100, and closes the dialog. The caller builds the dialog, calls showMe, which blocks while the
 * modal dialog is open, and then reads isOk and getNewGoals.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxFinalValue;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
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

public class KpiClusterMainGoalsManagerEdit extends javax.swing.JDialog {

    private static String lastFolder;
    private final static String csvExtension = "csv";
    private final static String csvDescription = Utilities.getString("Archivos_separados_por_comas");

    private final IIndicator kpi;
    private final List<KpiClusterGoalsAuxFinalValue> goalsOnTable;
    /**
     * Set to true only when accept parses every line; the close button and the window's close box
     * leave it false.
     */
    private boolean ok = false;
    /**
     * Stays null until accept is pressed; accept replaces it with a fresh list before parsing, so
     * after a rejected line it holds only the lines parsed before that one, which is why callers
     * should check isOk first.
     */
    private List<KpiClusterGoalsAuxFinalValue> goals = null; // entregadas como resultado

    /** Creates new form KpiClusterMainGoalsManagerEdit */
    public KpiClusterMainGoalsManagerEdit(JDialog parent, List<KpiClusterGoalsAuxFinalValue> goalsOnTable, IIndicator kpi) {
        // Application-modal, so the setVisible call in showMe blocks the caller until the dialog
        // is disposed.
        super(parent, kpi.getFullName(), Dialog.ModalityType.APPLICATION_MODAL);
        this.goalsOnTable = goalsOnTable; // por parametro
        this.kpi = kpi;
        // initComponents must run before initValues, which sets texts on components created there
        // and appends to them.
        initComponents();
        initValues();
    }

    private void initValues() {
      buttonAceptar.setText(Keys.Aceptar);
      buttonClose.setText(Keys.Cerrar);
      buttonImport.setText(Keys.Importar);
      scroll.setBorder(new javax.swing.border.TitledBorder(
              new javax.swing.border.EmptyBorder(10, 10, 10, 10), Keys.Metas));
      // Adds a help button after the generated ones; it shows an example of the input format in a
      // plain message dialog and changes nothing.
      panelButtons.add(new JButton(new SimpleAction("?") {
        public void actionPerformed(final ActionEvent e) {
          final JPanel panel = new JPanel();
          panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
          panel.add(new JLabel(Keys.get2("Ejemplo Formato de entrada") + ": "));
          panel.add(new JLabel(" "));
          panel.add(new JLabel(Keys.get("Numerico") + "         "
                  + Keys.get("Porcentual")
                  + " (" + Keys.get("sin") + " \"%\")"));
          panel.add(new JLabel("  100.11            97.05"));
          panel.add(new JLabel("  200.22            39.43"));
          panel.add(new JLabel("  300.33            50.02"));
          panel.add(new JLabel("  ..."));
          JOptionPane.showMessageDialog(null, panel, Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);

        }
      }));
      // carga los valores desde las metas de la tabla
      for (KpiClusterGoalsAuxFinalValue goal : goalsOnTable) {
        // Percentual goals are held as fractions and shown multiplied by 100, so a stored 0.9705
        // is written as 97.05, followed by ";" and the interval text; this is the same layout the
        // accept handler reads back.
        textArea.append(RmesNumberFormat.format(2, kpi.isPercentual() ? goal.getValue() * 100.0 : goal.getValue()));
        textArea.append(";");
        String intervalStr = IntervalUtilities.toStringWithHours(goal.getInterval());
        textArea.append(intervalStr);
        // Each goal ends with a newline; the final one does not yield an empty line on accept,
        // because String.split drops trailing empty strings.
        textArea.append("\n");
      }
    } // initValues

    /**
     * The fixed 600x400 size overrides the packed size, and a null location reference centres the
     * dialog on screen.
     */
    public void showMe() {
        this.setSize(600, 400);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Returns null before accept, so the result is only meaningful when isOk is true.
     */
    public List<KpiClusterGoalsAuxFinalValue> getNewGoals() {
        return goals;
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Reads the raw lines of an import file; parsing and validation are left to the accept
     * handler.
     */
    public class KpiMetaReader {

        /**
         * Returns every line in file order without its line terminator. Not-found, read and
         * null-pointer failures are turned into a GoalsImportException with a localized message,
         * and try-with-resources closes the reader on every path.
         */
        public List<String> read(File file) throws GoalsImportException {
            List<String> strGoals = new ArrayList<>();
            String line = "";
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                while ((line = br.readLine()) != null) {
                    strGoals.add(line);
                }
                return strGoals;
            } catch (FileNotFoundException ex) {
                String message = Utilities.getString("Archivo_no_encontrado");
                throw new GoalsImportException(message, ex);
            } catch (IOException ex) {
                String message = Utilities.getString("Error_de_lectura");
                throw new GoalsImportException(message, ex);
            } catch (NullPointerException ex) {
                String message = Utilities.getString("Error_de_lectura");
                throw new GoalsImportException(message, ex);
            }
        }

        /**
         * True if the text contains an "e" or "E" anywhere, as in "1.5E3"; it does not check that
         * the rest is a number.
         */
        public boolean checkExponentialNotation(String s) {
            return s.contains("e") || s.contains("E");
        }
    }

  /**
   * Checked exception that carries a user-facing message from KpiMetaReader to the import handler,
   * which shows it as a warning.
   */
  private class GoalsImportException extends Exception {

    public GoalsImportException(String message) {
      super(message);
    }

    public GoalsImportException(String message, Throwable cause) {
      super(message, cause);
    }
  }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        textArea = new javax.swing.JTextArea();
        panelButtons = new javax.swing.JPanel();
        buttonImport = new javax.swing.JButton();
        buttonAceptar = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog without setting ok, so isOk reports
        // false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        textArea.setColumns(20);
        textArea.setRows(5);
        scroll.setViewportView(textArea);

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text, replaced by a localized label in initValues.
        buttonImport.setText("<importar>");
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonImport);

        buttonAceptar.setText("<aceptar>");
        buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAceptar);

        buttonClose.setText("<cancelar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Marks the dialog as cancelled; any partial list left by an earlier rejected accept stays in
     * goals, but isOk reports false.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        //GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Toma el contenido de la caja de texto para generar las metas.
     * @param evt
     */
    private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_buttonAceptarActionPerformed
      // Any ParseException reaching the catch is shown as a warning. The dialog stays open with
      // its text unchanged so the user can correct it.
      try
      {
        goals = new ArrayList<>();
        
        // trasforma el contenido de la caja de texto a array de string delimitados por saltos de linea
        String text = textArea.getText();
        // Lines are split on "\n" only.
        String[] lines = text.split("\n");
        
        // Each line must hold the value before its first ";" and the interval after it; any fields
        // past the second are ignored.
        for (String line : lines)
        {
          // valor
          double goal = RmesNumberFormat.parse(2, line.split(";")[0]);
          // intervalo
          String intervalStr = line.split(";")[1];
          
          // el valor se análisa para verificar si es numérico o porcentual
          if (goal < 0)
          {
            // Zero is accepted; only values below zero are rejected, and this check runs before
            // the percentual check.
            throw new ParseException(Keys.get2("Las metas deben ser valores positivos"), 0);
          }
          if (kpi.isPercentual())
          {
            // The percentual bound is inclusive, so 100 passes and 100.01 is rejected.
            if (goal > 100)
            {
              throw new ParseException(Keys.get2("Las metas deben ser menores a 100"), 0);
            }
            KpiClusterGoalsAuxFinalValue value = new KpiClusterGoalsAuxFinalValue();
            // Stored as a fraction, so 97.05 becomes 0.9705; this is the inverse of the
            // multiplication in initValues.
            value.setValue(goal / 100.0);
            // el interval también debe analisarse si es legal
            IInterval interval = IntervalUtilities.parseInterval2(intervalStr);
            value.setInterval(interval);
            goals.add(value);
          }
          else
          {
            KpiClusterGoalsAuxFinalValue value = new KpiClusterGoalsAuxFinalValue();
            // Numeric goals are stored as typed, with no upper bound.
            value.setValue(goal);
            IInterval interval = IntervalUtilities.parseInterval2(intervalStr);
            value.setInterval(interval);
            goals.add(value);
          }
        } // for lines
        
        // Reached only when every line has parsed, so a true ok always comes with a complete goals
        // list.
        ok = true;
        this.dispose();
      }
      catch (ParseException ex)
      {
        ModalSuite.showWarn(this, ex.getMessage());
      }
    }//GEN-LAST:event_buttonAceptarActionPerformed

    private void buttonImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed
        // Starts in the folder remembered by the shared Configuration; after a pick, the file's
        // parent folder is stored there for the next chooser.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new ExtensionFilter("txt", ""));
        // setFileFilter also adds the filter to the choosable list, so both txt and csv are
        // offered, and csv, set last, is the one selected at start.
        fc.setFileFilter(new ExtensionFilter(csvExtension, csvDescription));
        int selected = fc.showOpenDialog(this);
        if (selected == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();
            Configuration.getInstance().setLastFolder(file.getParent());
            try {
                // The finally block resets the wait cursor even if reading fails with an unchecked
                // exception.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                KpiMetaReader reader = new KpiMetaReader();
                try {
                    // ahora lee archivo y copia las lineas a la caja de texto
                    List<String> lines = reader.read(file);
                    StringBuilder sb = new StringBuilder();
                    textArea.setText("");
                    for (String line : lines) {
                        sb.append(line).append("\n");
                    }
                    // The imported lines replace the text but are not validated until accept is
                    // pressed.
                    textArea.setText(sb.toString());
                } catch (GoalsImportException ex) {
                    ModalSuite.showWarn(this, ex.getMessage());
                }
            } finally {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }//GEN-LAST:event_buttonImportActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAceptar;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonImport;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTextArea textArea;
    // End of variables declaration//GEN-END:variables
}
