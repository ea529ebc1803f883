/*
 * Modal dialog that lets the user build a DatePattern by choosing day, month, year, hour, minute
 * and second tokens in six combo boxes, showing a live preview of one fixed moment formatted with
 * the current choice. The constructor builds the components, applies the Keys texts, then loads
 * the combo models and selects the parts of the given pattern. The caller then calls showMe(),
 * which blocks while the dialog is open, and afterwards reads getResult(). OK or Enter stores the
 * pattern built from the combos, Close or Escape stores the pattern passed in, and closing from
 * the window frame leaves the result null.
 */
package cl.cgs.rmes.ide.periods.datepattern;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DatePatternDialog extends JDialog {

    private String title;
    /**
     * Pattern passed to the constructor; it supplies the initial selections and the first preview,
     * and it becomes the result when the dialog is closed with Close or Escape.
     */
    private DatePattern originalPattern;
    /**
     * Captured once at construction, so every preview formats this same instant and only its
     * layout changes as tokens are picked.
     */
    private Date date = new Date();
    /**
     * Stays null until the OK or Close handler assigns it.
     */
    private DatePattern result;

    public DatePatternDialog(Window win, String title, DatePattern pattern) {
        // The caption comes from the Keys lookup; APPLICATION_MODAL makes setVisible(true) in
        // showMe block until one of the handlers calls dispose().
        super(win, Keys.get("Patron"), Dialog.ModalityType.APPLICATION_MODAL);
        this.title = title;
        originalPattern = pattern;

        // Order matters: initComponents creates every component that the next two calls write to,
        // and initI18NResources replaces placeholder texts such as "<Dia>" set there.
        initComponents();
        initI18NResources();
        initValues();

    }

    private void initI18NResources() {
        // The icon is read from the classpath, so the resource must be packaged under /icons.
        setIconImage((new ImageIcon(getClass().getResource("/icons/mes-logo-64.png"))).getImage());

        labelDate.setText(Keys.get("Dia"));
        labelTime.setText(Keys.get("Hora"));
        labelDateKey.setText(Keys.get("Hoy"));
        buttonCleanDate.setText(Keys.get("Limpiar"));
        buttonCleanTime.setText(Keys.get("Limpiar"));
        buttonDefault.setText(Keys.get("Defecto"));
        buttonClose.setText(Keys.Cerrar);
        buttonOk.setText(Keys.Aceptar);

    }

    private void initValues() {
        // The first preview uses the original pattern directly, because the combos still hold
        // placeholder models at this point; originalPattern must not be null.
        SimpleDateFormat sdf = new SimpleDateFormat(originalPattern.format());
        labelDateValue.setText(sdf.format(date));

        // These models replace the "Item n" placeholders; the empty first entry is the value the
        // clean buttons select for a part that is left out.
        comboDay.setModel(new DefaultComboBoxModel(new String[]{"", "dd"}));
        comboMonth.setModel(new DefaultComboBoxModel(new String[]{"", "MM", "MMM", "MMMM"}));
        comboYear.setModel(new DefaultComboBoxModel(new String[]{"", "yy", "yyyy"}));
        comboHour.setModel(new DefaultComboBoxModel(new String[]{"", "HH"}));
        comboMinute.setModel(new DefaultComboBoxModel(new String[]{"", "mm"}));
        comboSecond.setModel(new DefaultComboBoxModel(new String[]{"", "ss"}));

        // On a non-editable JComboBox, setSelectedItem ignores a value that is not in the model,
        // so a getter returning an unlisted token leaves that combo on its first entry, "".
        comboDay.setSelectedItem(originalPattern.getDay());
        comboMonth.setSelectedItem(originalPattern.getMonth());
        comboYear.setSelectedItem(originalPattern.getYear());
        comboHour.setSelectedItem(originalPattern.getHours());
        comboMinute.setSelectedItem(originalPattern.getMinutes());
        comboSecond.setSelectedItem(originalPattern.getSeconds());

        // Listeners are attached only after the initial selections, so those selections do not
        // trigger a preview; a single instance serves all six combos.
        ComboSelectionListener listener = new ComboSelectionListener();
        comboDay.addItemListener(listener);
        comboMonth.addItemListener(listener);
        comboYear.addItemListener(listener);
        comboHour.addItemListener(listener);
        comboMinute.addItemListener(listener);
        comboSecond.addItemListener(listener);

        // The OkAction and CloseAction constructors pass ENTER and ESCAPE as their key names,
        // giving keyboard equivalents of the OK and Close buttons.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new OkAction());
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new CloseAction());
    }

    /**
     * Builds a new pattern from the six current selections, each a listed token or "" for an
     * omitted part; for example, after Default it returns DatePattern("dd", "MM", "yy", "", "",
     * "").
     */
    public DatePattern getPattern() {
        String day = (String) comboDay.getSelectedItem();
        String month = (String) comboMonth.getSelectedItem();
        String year = (String) comboYear.getSelectedItem();
        String hour = (String) comboHour.getSelectedItem();
        String min = (String) comboMinute.getSelectedItem();
        String sec = (String) comboSecond.getSelectedItem();
        return new DatePattern(day, month, year, hour, min, sec);
    }

    public DatePattern getResult() {
        return result;
    }

    /**
     * The fixed 600x200 size replaces the size from pack(); a null relative component centres the
     * dialog on screen. Returning this allows showMe().getResult() once the modal call returns.
     */
    public DatePatternDialog showMe() {
        setSize(600, 200);
        setLocationRelativeTo(null);
        setVisible(true);
        return this;
    }

    private class ComboSelectionListener implements ItemListener {

        /**
         * Rebuilds the whole pattern from all six combos on every item event, so the preview
         * always matches the full selection. A selection change delivers both a DESELECTED and a
         * SELECTED event, and each clean or default button changes several combos, so this can run
         * several times per click.
         */
        public void itemStateChanged(final ItemEvent e) {
            DatePattern pattern = getPattern();
            SimpleDateFormat sdf = new SimpleDateFormat(pattern.format());
            labelDateValue.setText(sdf.format(date));
        }
    }

    private class OkAction extends SimpleAction {

        public OkAction() {
            // The third argument names the key bound to this action.
            super(Keys.get("Aceptar"), "ok", "ENTER");
        }

        public void actionPerformed(final ActionEvent ae) {
            // Delegates to the button handler so Enter and a click on OK produce the same result.
            buttonOkActionPerformed(ae);
        }
    }

    private class CloseAction extends SimpleAction {

        public CloseAction() {
            // Escape is bound to the same outcome as the Close button.
            super(Keys.get("Cerrar"), "close", "ESCAPE");
        }

        public void actionPerformed(final ActionEvent ae) {
            // Delegates to the button handler, so Escape also restores the original pattern.
            buttonCloseActionPerformed(ae);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The "Item n" models and bracketed texts set below are placeholders that initValues and
        // initI18NResources overwrite after this method returns.
        panelCenter = new JPanel();
        panelPatternDate = new JPanel();
        labelDate = new JLabel();
        jLabel13 = new JLabel();
        comboDay = new JComboBox<>();
        jLabel1 = new JLabel();
        comboMonth = new JComboBox<>();
        jLabel3 = new JLabel();
        comboYear = new JComboBox<>();
        jLabel14 = new JLabel();
        buttonCleanDate = new JButton();
        panelPatternTime = new JPanel();
        labelTime = new JLabel();
        jLabel12 = new JLabel();
        comboHour = new JComboBox<>();
        jLabel10 = new JLabel();
        comboMinute = new JComboBox<>();
        jLabel11 = new JLabel();
        comboSecond = new JComboBox<>();
        jLabel15 = new JLabel();
        buttonCleanTime = new JButton();
        panelExample = new JPanel();
        labelDateKey = new JLabel();
        jLabel9 = new JLabel();
        labelDateValue = new JLabel();
        panelSouth = new JPanel();
        panelDefault = new JPanel();
        buttonDefault = new JButton();
        panelButtonsArea = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the window frame disposes the dialog without running either handler, which
        // is why result can still be null afterwards.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Stacks three rows from top to bottom: date parts, time parts, and the preview.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        // The 34-pixel maximum height stops BoxLayout from stretching the row vertically, while
        // its width may still grow.
        panelPatternDate.setMaximumSize(new java.awt.Dimension(32767, 34));
        panelPatternDate.setMinimumSize(new java.awt.Dimension(20, 34));
        panelPatternDate.setPreferredSize(new java.awt.Dimension(2000, 34));
        panelPatternDate.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDate.setText("<Dia>");
        labelDate.setMaximumSize(new java.awt.Dimension(80, 15));
        labelDate.setMinimumSize(new java.awt.Dimension(80, 15));
        labelDate.setPreferredSize(new java.awt.Dimension(80, 15));
        panelPatternDate.add(labelDate);

        jLabel13.setText(":");
        panelPatternDate.add(jLabel13);

        comboDay.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboDay.setPreferredSize(new java.awt.Dimension(80, 24));
        panelPatternDate.add(comboDay);

        jLabel1.setText("/");
        panelPatternDate.add(jLabel1);

        comboMonth.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboMonth.setMinimumSize(new java.awt.Dimension(20, 24));
        comboMonth.setPreferredSize(new java.awt.Dimension(80, 24));
        panelPatternDate.add(comboMonth);

        jLabel3.setText("/");
        panelPatternDate.add(jLabel3);

        comboYear.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboYear.setPreferredSize(new java.awt.Dimension(80, 24));
        panelPatternDate.add(comboYear);

        // A label of blanks that spaces the clean button away from the year combo.
        jLabel14.setText("          ");
        panelPatternDate.add(jLabel14);

        // The clean button resets only the three date combos.
        buttonCleanDate.setText("<Limpiar>");
        buttonCleanDate.setMaximumSize(new java.awt.Dimension(115, 25));
        buttonCleanDate.setMinimumSize(new java.awt.Dimension(115, 25));
        buttonCleanDate.setPreferredSize(new java.awt.Dimension(115, 25));
        buttonCleanDate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCleanDateActionPerformed(evt);
            }
        });
        panelPatternDate.add(buttonCleanDate);

        panelCenter.add(panelPatternDate);

        // Same size limits as the date row, so both rows keep equal height.
        panelPatternTime.setMaximumSize(new java.awt.Dimension(32767, 34));
        panelPatternTime.setMinimumSize(new java.awt.Dimension(20, 34));
        panelPatternTime.setPreferredSize(new java.awt.Dimension(2000, 34));
        panelPatternTime.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelTime.setText("<Hora>");
        labelTime.setMaximumSize(new java.awt.Dimension(80, 15));
        labelTime.setMinimumSize(new java.awt.Dimension(80, 15));
        labelTime.setPreferredSize(new java.awt.Dimension(80, 15));
        panelPatternTime.add(labelTime);

        jLabel12.setText(":");
        panelPatternTime.add(jLabel12);

        comboHour.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboHour.setPreferredSize(new java.awt.Dimension(80, 24));
        panelPatternTime.add(comboHour);

        jLabel10.setText(":");
        panelPatternTime.add(jLabel10);

        comboMinute.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboMinute.setPreferredSize(new java.awt.Dimension(80, 24));
        panelPatternTime.add(comboMinute);

        jLabel11.setText(":");
        panelPatternTime.add(jLabel11);

        comboSecond.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboSecond.setPreferredSize(new java.awt.Dimension(80, 24));
        panelPatternTime.add(comboSecond);

        // Blank spacer matching the date row, so the two clean buttons line up.
        jLabel15.setText("          ");
        panelPatternTime.add(jLabel15);

        // The clean button resets only the three time combos.
        buttonCleanTime.setText("<Limpiar>");
        buttonCleanTime.setMaximumSize(new java.awt.Dimension(115, 25));
        buttonCleanTime.setMinimumSize(new java.awt.Dimension(115, 25));
        buttonCleanTime.setPreferredSize(new java.awt.Dimension(115, 25));
        buttonCleanTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCleanTimeActionPerformed(evt);
            }
        });
        panelPatternTime.add(buttonCleanTime);

        panelCenter.add(panelPatternTime);

        panelExample.setMaximumSize(new java.awt.Dimension(32767, 34));
        panelExample.setMinimumSize(new java.awt.Dimension(172, 34));
        panelExample.setPreferredSize(new java.awt.Dimension(172, 34));
        panelExample.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDateKey.setText("<Hoy>");
        labelDateKey.setMaximumSize(new java.awt.Dimension(80, 15));
        labelDateKey.setMinimumSize(new java.awt.Dimension(80, 15));
        labelDateKey.setPreferredSize(new java.awt.Dimension(80, 15));
        panelExample.add(labelDateKey);

        jLabel9.setText(":");
        panelExample.add(jLabel9);

        // Replaced by the formatted date in initValues and again on each combo change.
        labelDateValue.setText("<format>");
        panelExample.add(labelDateValue);

        panelCenter.add(panelExample);

        // A JDialog content pane uses BorderLayout by default, so the form fills the centre and
        // the buttons go south.
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.BorderLayout());

        buttonDefault.setText("<Defecto>");
        buttonDefault.setMaximumSize(new java.awt.Dimension(115, 25));
        buttonDefault.setMinimumSize(new java.awt.Dimension(115, 25));
        buttonDefault.setPreferredSize(new java.awt.Dimension(115, 25));
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelDefault.add(buttonDefault);

        // Default sits on the left, apart from OK and Close on the right.
        panelSouth.add(panelDefault, java.awt.BorderLayout.WEST);

        buttonOk.setText("<Aceptar>");
        buttonOk.setMaximumSize(new java.awt.Dimension(115, 25));
        buttonOk.setMinimumSize(new java.awt.Dimension(115, 25));
        buttonOk.setPreferredSize(new java.awt.Dimension(115, 25));
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new java.awt.Dimension(115, 25));
        buttonClose.setMinimumSize(new java.awt.Dimension(115, 25));
        buttonClose.setPreferredSize(new java.awt.Dimension(115, 25));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonClose);

        panelSouth.add(panelButtonsArea, java.awt.BorderLayout.EAST);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        // Computes a preferred size that showMe then overrides with a fixed one.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // Reads the combos at the moment of confirmation; dispose() then ends the blocking
        // setVisible call in showMe.
        result = getPattern();
        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // The caller gets back the same object it passed in, so Close means no change.
        result = originalPattern;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonDefaultActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDefaultActionPerformed
        // Selects day/month/two-digit year with no time part; each call fires the listener, so the
        // preview ends up formatted with dd, MM and yy.
        comboDay.setSelectedItem("dd");
        comboMonth.setSelectedItem("MM");
        comboYear.setSelectedItem("yy");
        comboHour.setSelectedItem("");
        comboMinute.setSelectedItem("");
        comboSecond.setSelectedItem("");
    }//GEN-LAST:event_buttonDefaultActionPerformed

    private void buttonCleanTimeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCleanTimeActionPerformed
        // Selecting "" removes each time part, leaving the date selections as they are.
        comboHour.setSelectedItem("");
        comboMinute.setSelectedItem("");
        comboSecond.setSelectedItem("");
    }//GEN-LAST:event_buttonCleanTimeActionPerformed

    private void buttonCleanDateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCleanDateActionPerformed
        // Selecting "" removes each date part, leaving the time selections as they are.
        comboDay.setSelectedItem("");
        comboMonth.setSelectedItem("");
        comboYear.setSelectedItem("");
    }//GEN-LAST:event_buttonCleanDateActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    private JButton buttonCleanDate;
    private JButton buttonCleanTime;
    private JButton buttonClose;
    private JButton buttonDefault;
    private JButton buttonOk;
    /**
     * Raw combo types, so getPattern casts each selected item to String; every model item set in
     * this class is a String.
     */
    private JComboBox comboDay;
    private JComboBox comboHour;
    private JComboBox comboMinute;
    private JComboBox comboMonth;
    private JComboBox comboSecond;
    private JComboBox comboYear;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel3;
    private JLabel jLabel9;
    private JLabel labelDate;
    private JLabel labelDateKey;
    /**
     * The only label whose text changes while the dialog is open; it shows the preview.
     */
    private JLabel labelDateValue;
    private JLabel labelTime;
    private JPanel panelButtonsArea;
    private JPanel panelCenter;
    private JPanel panelDefault;
    private JPanel panelExample;
    private JPanel panelPatternDate;
    private JPanel panelPatternTime;
    private JPanel panelSouth;
    // End of variables declaration//GEN-END:variables
}
