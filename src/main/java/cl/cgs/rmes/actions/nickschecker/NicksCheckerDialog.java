/*
 * Shows the nicknames that more than one subsystem of a chain shares and lets the user resolve
 * them, either one subsystem at a time or all at once. The constructor loads every nick of the
 * chain into nicksMap, builds the widgets and then fills the left list with the keys of
 * duplicatedNicksMap. Picking a nick fills the right list with the subsystems that share it, and
 * picking a subsystem enables the edit button. The mass change renames subsystems using nicksMap
 * to avoid collisions, records each original nick in resultsMap, shows the changes, and reloads
 * the duplicates.
 */
package cl.cgs.rmes.actions.nickschecker;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.NickVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesMap;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public class NicksCheckerDialog extends javax.swing.JDialog {

    private static transient Logger logger = Logger.getLogger(NicksCheckerDialog.class.getName());
    /**
     * Maps each repeated nick to the subsystems that carry it. It is fetched again from
     * ChainHelper on every call to initNicksList, so it follows the chain after edits.
     */
    private Map<String, List<Subsystem>> duplicatedNicksMap;
    /**
     * Holds every nick of the chain as loaded once in the constructor. The mass change reads it as
     * the set of taken names and adds each name it assigns, so later subsystems in the same run
     * cannot receive that name.
     */
    private Map<String, Subsystem> nicksMap;
    /**
     * Maps each renamed subsystem to the nick it had before the mass change. Entries accumulate
     * over every mass change run while the dialog is open.
     */
    private Map<Subsystem, String> resultsMap = new HashMap<Subsystem, String>();
    private final Chain chain;

    /**
     * Creates new form NicksCheckerDialog
     *
     * @param window
     * @param chain
     */
    public NicksCheckerDialog(Window window, Chain chain) {
        // Application modality makes setVisible in showMe block other windows of the application
        // until this dialog is disposed.
        super(window, "", ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        nicksMap = ChainHelper.getInstance().getNickMap(chain);

        // initComponents has to run first, because the two methods after it use the labels, panels
        // and buttons it creates.
        initComponents();
        initInternationalization();
        initStuff();
        // Runs last, and replaces the placeholder items that initComponents put into the nick
        // list.
        initNicksList();
    }

    /**
     * Returns subsystem names map for a particular chain.
     * <p>
     * The map has the subsystem name as key and a subsystem as the value.
     *
     * @param chain The workspace chain
     * @return <code>Map</code> with all the nicknames
     */
    public Map<String, Subsystem> getNickMap(Chain chain) {
        // Walks the root subsystem in pre-order and lets NickVisitor fill the map. The constructor
        // gets its map from ChainHelper instead and does not call this method.
        Map<String, Subsystem> nickMap = new HashMap<String, Subsystem>();

        chain.getRootSubsystem().preOrden(new NickVisitor(nickMap));

        return nickMap;
    }

    /**
     * Only adds the hand cursor on hover; the click handler for this label is registered in
     * initComponents.
     */
    private void initStuff() {
        // listeners
        labelMassNickChange.addMouseListener(
                new ListenerMouseChangeCursorOnHover(labelMassNickChange, Cursor.HAND_CURSOR));
    }

    /**
     * Replaces the fixed Spanish texts set in initComponents with strings looked up through
     * Utilities.getString.
     */
    private void initInternationalization() {
        setTitle(Utilities.getString("Codigos_de_equipo_en_conflicto"));
        buttonClose.setText(Utilities.getString("Cerrar"));
        buttonEdit.setText(Utilities.getString("Editar"));
        panelNicksList.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Codigos_repetidos")));
        panelSSList.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Equipos_en_conflicto")));
        labelCodigos.setText(Utilities.getString("Codigos_de_equipo_que_se_encuentran_en_conflicto") + ":");
        labelMassNickChange.setText(Utilities.getString("Resolver_automaticamente_los_codigos_de_equipos_en_conflicto"));
    }

    private void initNicksList() {
        // The refreshed nick list starts with no selection, so no subsystem can be chosen for
        // editing yet.
        buttonEdit.setEnabled(false);
        duplicatedNicksMap = ChainHelper.getInstance().getDuplicatedNicksMap(chain);
        // The list shows the nicks in the iteration order of the map's key set.
        listNicks.setListData(duplicatedNicksMap.keySet().toArray());
    }

    /**
     * Shows the dialog.
     */
    public void showMe() {
        pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Updates the Subsystem list with the subsystems that has in common a
     * particular Nickname. The list is updated when the Nickname changes in the
     * nicknames list.
     */
    private void updateSubsystemsList() {
        // If no nick is selected, or the selected nick has no entry, the chained call throws
        // NullPointerException; the catch turns that case into an empty subsystem list.
        try {
            String selectedNick = (String) listNicks.getSelectedValue();
            listSubsystems.setListData(duplicatedNicksMap.get(selectedNick).toArray());
        } catch (NullPointerException e) {
            listSubsystems.setListData(new String[]{});
        }
    }

    /**
     * Shows a SubsystemNicknameEditDialog in order to edit a particular Subsystem.
     */
    private void callEditDialog() {
        // The list holds Subsystem objects, hence the cast. initNicksList then reloads the
        // duplicates from the chain and disables the edit button again.
        new SubsystemNicknameEditDialog((Subsystem) listSubsystems.getSelectedValue());
        initNicksList();
    }

    /**
     * Changes the nickname of a subsystem.
     *
     * @param ss The subsystem which you want to change its nickname
     * @param candidateNick The new nickname for the subsystem
     */
    private void changeSubsystemNick(Subsystem ss, String candidateNick) {
        // The one place where this dialog writes a nickname.
        ss.setNickname(candidateNick);
    }

    /**
     * It changes all the duplicated nicks, if there are more than one, to
     * different and unique nicks.
     */
    private void initMassNicksChange() {
        // Each subsystem of each repeated nick is renamed, the first one included, so none keeps
        // the shared nick. For example, if "A" is shared by two subsystems and "A_1" is already
        // taken, the first becomes "A_2". The second restarts at 1, finds "A_1" and "A_2" taken,
        // and becomes "A_3".
        for (String nick : duplicatedNicksMap.keySet()) {
            String baseNick = nick + "_";
            int counter;
            for (Subsystem ss : duplicatedNicksMap.get(nick)) {
                // The counter is reset for each subsystem, so every search restarts at suffix 1
                // and depends on nicksMap to skip the names used earlier in the run.
                counter = 0;
                while (nicksMap.containsKey(baseNick + ++counter));
                changeSubsystemNick(ss, baseNick + counter);
                // Recording the new name is what keeps the next subsystem from getting the same
                // one.
                nicksMap.put(baseNick + counter, ss);
                // Keeps the old nick so ShowChangesDialog can show it next to the subsystem.
                resultsMap.put(ss, nick);
            }
        }
    }

    private void showNicksChanges() {
        // Passes resultsMap, after UtilitiesMap.sortByValue, to a ShowChangesDialog owned by this
        // dialog.
        new ShowChangesDialog(NicksCheckerDialog.this, UtilitiesMap.sortByValue(resultsMap));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel4 = new JPanel();
        jLabel2 = new JLabel();
        labelCodigos = new JLabel();
        jPanel7 = new JPanel();
        labelMassNickChange = new JLabel();
        jPanel2 = new JPanel();
        panelNicksList = new JPanel();
        scrollNicks = new JScrollPane();
        listNicks = new JList();
        panelSSList = new JPanel();
        scrollSubsystems = new JScrollPane();
        listSubsystems = new JList();
        jPanel5 = new JPanel();
        jPanel3 = new JPanel();
        buttonEdit = new JButton();
        jPanel6 = new JPanel();
        buttonClose = new JButton();

        // Closing the window frees the dialog instead of hiding it, the same as the close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setPreferredSize(new Dimension(115, 50));
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.LINE_AXIS));

        jLabel2.setText("   ");
        jPanel4.add(jLabel2);

        // Placeholder text; initInternationalization sets the localized label with a trailing
        // colon.
        labelCodigos.setText("Códigos de equipo que se encuentran en conflicto");
        jPanel4.add(labelCodigos);

        jPanel1.add(jPanel4);

        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.LINE_AXIS));

        // Red text together with the hand cursor marks the label as a clickable action.
        labelMassNickChange.setForeground(new Color(255, 0, 0));
        labelMassNickChange.setText("Resolver automáticamente los códigos de equipos en conflicto");
        labelMassNickChange.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                labelMassNickChangeMouseClicked(evt);
            }
        });
        jPanel7.add(labelMassNickChange);

        jPanel1.add(jPanel7);

        getContentPane().add(jPanel1, BorderLayout.NORTH);

        jPanel2.setPreferredSize(new Dimension(800, 285));
        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));

        panelNicksList.setBorder(BorderFactory.createTitledBorder("Codigos repetidos"));
        panelNicksList.setLayout(new BoxLayout(panelNicksList, BoxLayout.Y_AXIS));

        scrollNicks.setPreferredSize(new Dimension(200, 139));

        // Placeholder items only; initNicksList replaces this model with the real nicks.
        listNicks.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        listNicks.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                listNicksValueChanged(evt);
            }
        });
        scrollNicks.setViewportView(listNicks);

        panelNicksList.add(scrollNicks);

        jPanel2.add(panelNicksList);

        panelSSList.setBorder(BorderFactory.createTitledBorder("Equipos en conflicto"));
        panelSSList.setLayout(new BoxLayout(panelSSList, BoxLayout.Y_AXIS));

        scrollSubsystems.setPreferredSize(new Dimension(500, 131));

        listSubsystems.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                listSubsystemsMouseClicked(evt);
            }
        });
        listSubsystems.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                listSubsystemsValueChanged(evt);
            }
        });
        scrollSubsystems.setViewportView(listSubsystems);

        panelSSList.add(scrollSubsystems);

        jPanel2.add(panelSSList);

        // Keeps the button column 80 pixels wide while letting it grow in height.
        jPanel5.setMaximumSize(new Dimension(80, Integer.MAX_VALUE));
        jPanel5.setMinimumSize(new Dimension(80, 25));
        jPanel5.setPreferredSize(new Dimension(80, 285));
        jPanel5.setLayout(new BorderLayout());

        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.Y_AXIS));

        buttonEdit.setText("Editar");
        // Stays disabled until listSubsystemsValueChanged sees a selected subsystem.
        buttonEdit.setEnabled(false);
        buttonEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        jPanel3.add(buttonEdit);

        jPanel5.add(jPanel3, BorderLayout.NORTH);

        jPanel2.add(jPanel5);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        jPanel6.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel6.add(buttonClose);

        getContentPane().add(jPanel6, BorderLayout.PAGE_END);

        // showMe packs again, after the localized texts may have changed the preferred sizes.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Every selection change in the nick list, including one caused by reloading it, rebuilds the
     * subsystem list.
     */
    private void listNicksValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_listNicksValueChanged
        updateSubsystemsList();
    }//GEN-LAST:event_listNicksValueChanged

    private void listSubsystemsValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_listSubsystemsValueChanged
        // The edit button is enabled only while a subsystem row is actually selected.
        if (listSubsystems.getSelectedValue() == null) {
            buttonEdit.setEnabled(false);
        } else {
            buttonEdit.setEnabled(true);
        }
    }//GEN-LAST:event_listSubsystemsValueChanged

    private void buttonEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEditActionPerformed
        callEditDialog();
    }//GEN-LAST:event_buttonEditActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void listSubsystemsMouseClicked(MouseEvent evt) {//GEN-FIRST:event_listSubsystemsMouseClicked
        // A double-click on an empty list does nothing. On a non-empty list it opens the editor
        // for the selected row.
        if (listSubsystems.getModel().getSize() != 0) {
            if (evt.getClickCount() == 2) {
                callEditDialog();
            }
        }
    }//GEN-LAST:event_listSubsystemsMouseClicked

    private void labelMassNickChangeMouseClicked(MouseEvent evt) {//GEN-FIRST:event_labelMassNickChangeMouseClicked
        // Only an explicit Yes runs the mass change. No, and closing the confirmation without
        // choosing, both cancel, because the result is compared to YES_OPTION.
        if (JOptionPane.showConfirmDialog(NicksCheckerDialog.this,
                Keys.Esta_accion_cambiara_todos_los_codigos_de_los_equipos_que_se_encuentran_en_conflicto_de_codigos_No_es_posible_revertir_esta_accion_Esta_seguro,
                Utilities.getString("Advertencia"),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {

        } else {

            // Renaming comes before showing the changes, and reloading comes last, so resolved
            // nicks drop out of the list only after the user has seen the results.
            try {
                // The finally block restores the default cursor whether the change succeeds or
                // throws.
                NicksCheckerDialog.this.setCursor(MainSystem.cursorWait);
                initMassNicksChange();
                showNicksChanges();
                initNicksList();
            } catch (Exception e) {
                // Any failure is logged with its stack trace and reported to the user with the
                // exception message. Renames already applied before the failure stay in place.
                logger.error("Error cambiando los nicks de los equipos", e);
                JOptionPane.showMessageDialog(NicksCheckerDialog.this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            } finally {
                NicksCheckerDialog.this.setCursor(MainSystem.cursorDefault);
            }
        }
    }//GEN-LAST:event_labelMassNickChangeMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonEdit;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JLabel labelCodigos;
    private JLabel labelMassNickChange;
    /**
     * Holds the String keys of duplicatedNicksMap.
     */
    private JList listNicks;
    /**
     * Holds Subsystem objects, or an empty String array when no nick is selected.
     */
    private JList listSubsystems;
    private JPanel panelNicksList;
    private JPanel panelSSList;
    private JScrollPane scrollNicks;
    private JScrollPane scrollSubsystems;
    // End of variables declaration//GEN-END:variables
}
