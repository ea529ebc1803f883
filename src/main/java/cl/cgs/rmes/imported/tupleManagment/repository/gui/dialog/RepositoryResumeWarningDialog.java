/*
 * Shows a modal warning dialog that lists, for each tuple processor in the repository data, how
 * many of five warning kinds it raised, and asks whether to create or update the repository
 * anyway. The constructor builds the Swing components, replaces their placeholder texts with
 * localized ones and fills the text area. showMe then blocks while the dialog is open. Accepting
 * runs a RepositoryUpdateTask over the chain and data before the dialog closes, and the caller
 * reads the outcome afterwards through isOk or isRepositoryChanged.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RepositoryResumeWarningDialog extends javax.swing.JDialog {

    //Entrada
    private Chain chain;
    /**
     * Supplies the warning counts shown and the new-or-existing flag that picks the final
     * question, and is handed to the update task on accept.
     */
    private BasicRepositoryData brData;
    /**
     * Outcome the caller reads after showMe returns. It stays false unless the accept button is
     * pressed, so closing through the window frame counts as a refusal.
     */
    private boolean ok;
    /**
     * Passed as the third argument of RepositoryUpdateTask; it holds false here.
     */
    private boolean filterCharacter = false;

    /**
     * Creates new form RepositoryResumeWarningDialog
     *
     * @param parent
     * @param cadena
     * @param brData
     */
    public RepositoryResumeWarningDialog(java.awt.Window parent, Chain cadena, BasicRepositoryData brData) {
        // APPLICATION_MODAL makes setVisible(true) in showMe block until dispose is called, which
        // is what lets the caller read ok right after showMe returns.
        super(parent, Keys.Advertencia, java.awt.Dialog.ModalityType.APPLICATION_MODAL);

        setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());

        this.chain = cadena;
        this.brData = brData;

        // Must run before the two init methods below, since they set texts on labels and the text
        // area that exist only once this creates them.
        initComponents();

        initI18NResources();

        initValues();
    }

    private void initI18NResources() {
        labelMessage01.setText(Keys.Uno_o_mas_ficheros_poseen_advertencias_pero_el_repositorio_puede_ser_creado);

        boolean newRep = brData.isNewRepository();

        labelMessage02.setText(Keys.get("Detenciones_con") + ":");

        // A new repository gets the creation question, an existing one the update question.
        String s2 = newRep ? Keys.Desea_crear_el_repositorio : Keys.Desea_actualizar_el_repositorio;
        labelMessage03.setText(s2);

        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {

        labelIcon.setText("");

        Icon icon = javax.swing.UIManager.getIcon("OptionPane.questionIcon");
        labelIcon.setIcon(icon);

        textarea.setEditable(false);

        // Fixed order and subset of warnings printed for each processor; any other Warning kind
        // present in the map is not shown.
        Warning[] warnings = new Warning[]{Warning.FAILUREMODE_NOT_FOUND,
            Warning.SYMPTOM_NOT_FOUND,
            Warning.CAUSE_NOT_FOUND,
            Warning.OVERLAP,
            Warning.NICK_NOT_FOUND};

        Map<ITupleProcessor, Map<Warning, Integer>> warningResumeMap = brData.getWarningResumeMap();

        Set<Entry<ITupleProcessor, Map<Warning, Integer>>> entrySet = warningResumeMap.entrySet();
        for (Entry<ITupleProcessor, Map<Warning, Integer>> e : entrySet) {
            ITupleProcessor processor = e.getKey();
            Map<Warning, Integer> map = e.getValue();

            // Processors come out in the map's own iteration order. For a processor with two
            // overlaps and nothing else recorded, its block is the description line followed by
            // five indented lines, with OVERLAP at 2 and the other four at 0.
            textarea.append(processor.getDescription() + "\n");

            for (Warning warning : warnings) {
                Integer val = map.get(warning);
                // A warning absent from the processor's map is printed as 0 instead of null.
                val = val != null ? val : 0;

                String str = "  " + warning.getWarningMsg() + ": " + val + "\n";
                textarea.append(str);
            }
        }
    }

    public void showMe() {
        // The fixed size replaces the packed size from initComponents, and a null reference
        // centers the dialog on the screen.
        setSize(600, 270);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Reports the same flag as isOk.
     */
    public boolean isRepositoryChanged() {
        return ok;
    }

    public boolean isOk() {
        return ok;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelIcon = new javax.swing.JPanel();
        labelIcon = new javax.swing.JLabel();
        panelCenter = new javax.swing.JPanel();
        panelMessage01 = new javax.swing.JPanel();
        labelMessage01 = new javax.swing.JLabel();
        panelMessage3 = new javax.swing.JPanel();
        labelMessage02 = new javax.swing.JLabel();
        panelMessage2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textarea = new javax.swing.JTextArea();
        panelMessageRepo = new javax.swing.JPanel();
        labelMessage03 = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        panelIcon.setMaximumSize(new java.awt.Dimension(50, 50));
        panelIcon.setMinimumSize(new java.awt.Dimension(50, 50));
        panelIcon.setPreferredSize(new java.awt.Dimension(50, 50));

        labelIcon.setText("<icon>");
        panelIcon.add(labelIcon);

        getContentPane().add(panelIcon, java.awt.BorderLayout.WEST);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        panelMessage01.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMessage01.setText("<Uno_o_mas_ficheros_poseen_advertencias_pero_el_repositorio_puede_ser_creado>");
        panelMessage01.add(labelMessage01);

        panelCenter.add(panelMessage01);

        panelMessage3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMessage02.setText("<Detenciones con:>");
        panelMessage3.add(labelMessage02);

        panelCenter.add(panelMessage3);

        panelMessage2.setLayout(new javax.swing.BoxLayout(panelMessage2, javax.swing.BoxLayout.LINE_AXIS));

        jPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 10));
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        textarea.setColumns(20);
        textarea.setRows(5);
        jScrollPane1.setViewportView(textarea);

        jPanel1.add(jScrollPane1);

        panelMessage2.add(jPanel1);

        panelCenter.add(panelMessage2);

        panelMessageRepo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMessage03.setText("<Desea_crear_el_repositorio>");
        panelMessageRepo.add(labelMessage03);

        panelCenter.add(panelMessageRepo);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // The update runs before ok is set and the dialog is disposed, so if runIndeterminateTask
        // throws, ok stays false and the dialog remains open.
        RepositoryUpdateTask updateTask = new RepositoryUpdateTask(chain, brData, filterCharacter);
        Utilities.runIndeterminateTask(this, updateTask);
        ok = true;
        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Explicit refusal; dispose ends the modal wait in showMe.
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelIcon;
    private javax.swing.JLabel labelMessage01;
    private javax.swing.JLabel labelMessage02;
    private javax.swing.JLabel labelMessage03;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelIcon;
    private javax.swing.JPanel panelMessage01;
    private javax.swing.JPanel panelMessage2;
    private javax.swing.JPanel panelMessage3;
    private javax.swing.JPanel panelMessageRepo;
    private javax.swing.JTextArea textarea;
    // End of variables declaration//GEN-END:variables

}
