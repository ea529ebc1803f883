/*
 * A dialog that shows a chain's lists of subsystems, narrows them as the user types, and forwards
 * picks to an observer. It keeps two lists. chainList is the chain's own list, reread after
 * configuration. localList is the filtered copy that the JList model reads directly, and the view
 * is refreshed with updateUI after it changes. Selection changes and single clicks call
 * observer.onSelection. Enter and double clicks call observer.onAccept. The Configure button opens
 * ListAdminDialog on the same chain and then reloads the lists. Construction runs initComponents,
 * then initI18NResources, then initValues, because the later two use components built by the
 * first.
 */
package cl.cgs.rmes.ide.listReportSelector.ide;

import cl.cgs.rmes.actions.dialog.DialogCloseAction;
import cl.cgs.rmes.actions.dialog.DialogHideAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.listReportSelector.models.ListSelectorObserver;
import cl.cgs.rmes.ide.listReportSelector.models.MesListCellRenderer;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListSelectorDialog extends JDialog {

    /**
     * Receives every selection and accept event raised by this dialog; the code never checks it
     * for null.
     */
    private ListSelectorObserver observer;
    private Chain chain;
    /**
     * The chain's own list, kept as the source for filtering; it may be null when the chain has
     * none.
     */
    private List<ListOfSubsystems> chainList;
    /**
     * The filtered subset that is displayed; it is filled by copying elements, so filtering never
     * changes the chain's list.
     */
    private List<ListOfSubsystems> localList;

    public ListSelectorDialog(Window window, ListSelectorObserver observer, Chain chain) {
        this(window, observer, Dialog.ModalityType.APPLICATION_MODAL, chain);
    }

    public ListSelectorDialog(Component parent, ListSelectorObserver observer, Chain chain) {
        // Resolves the owning window from any component, then applies the default
        // application-modal behavior.
        this(UtilitiesGUI.findWindow(parent), observer, Dialog.ModalityType.APPLICATION_MODAL, chain);
    }

    public ListSelectorDialog(Window window, ListSelectorObserver observer, Dialog.ModalityType mt, Chain chain) {
        super(window, Utilities.getString("Listas_Disponibles"), mt);
        this.observer = observer;
        this.chain = chain;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Utilities.getString("Aceptar"));
        buttonConfig.setText(Utilities.getString("Configurar"));
        labelSearch.setText(Utilities.getString("Ingrese_Busqueda"));
    }

    private void initValues() {
        textSearch.setText("");
        // chainList may be null; the null check below then leaves localList empty, so the dialog
        // opens with no entries.
        chainList = chain.getListOfSubsystems();
        localList = new ArrayList<>();
        if (chainList != null) {
            localList.addAll(chainList);
        }
        // The model reads localList on every call, so changes to that list appear once
        // listData.updateUI repaints.
        listData.setModel(new ASimpleListModel() {
            @Override
            public int getSize() {
                return localList.size();
            }

            @Override
            public Object getElementAt(int index) {
                return localList.get(index);
            }
        });
        listData.setCellRenderer(new MesListCellRenderer());
        listData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listData.setAlignmentX(Component.LEFT_ALIGNMENT);
        listData.setAlignmentY(Component.TOP_ALIGNMENT);
        // Fires on any selection change, including keyboard navigation; a single click can
        // therefore also produce a second onSelection from the mouse listener below.
        listData.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                Object selectedValue = listData.getSelectedValue();
                if (selectedValue != null) {
                    ListOfSubsystems list = (ListOfSubsystems) selectedValue;
                    observer.onSelection(list);
                }
            }
        });

        listData.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Enter accepts the selected list but leaves the dialog open; only the mouse path
                // below also closes it.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    Object selectedValue = listData.getSelectedValue();
                    if (selectedValue != null) {
                        ListOfSubsystems list = (ListOfSubsystems) selectedValue;
                        observer.onAccept(list);
                    }
                }
            }
        });
        
        listData.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                Object selectedValue = listData.getSelectedValue();
                if (selectedValue != null) {
                    ListOfSubsystems list = (ListOfSubsystems) selectedValue;
                    final int clickCount = e.getClickCount();
                    // A click count of 3 or more matches neither branch, so nothing is sent to the
                    // observer.
                    if (clickCount == 1) {
                        observer.onSelection(list);
                    } else if (clickCount == 2) {
                        observer.onAccept(list);
                    }
                }
                // This check runs separately from the click-count branch; when Utilities reports a
                // left double click, the dialog is disposed after onAccept.
                if (Utilities.isLeftMouseButtonDoubleClick(e)) {
                    buttonCloseActionPerformed(null);
                }
            }
        });
        
        // A modeless dialog gets a hide action and any other modality gets a close action; either
        // one is bound as a shortcut on the content pane.
        final Action hideAction = (getModalityType() == Dialog.ModalityType.MODELESS)
                ? new DialogHideAction(this)
                : new DialogCloseAction(this);
        
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), hideAction);
        
        setSize(400, 500);
        setLocationRelativeTo(null);
    }

    private void search() {
        // With no chain lists there is nothing to filter, so localList and the view are left as
        // they are.
        if ((chainList != null) && (!chainList.isEmpty())) {
            final String text = textSearch.getText();
            localList.clear();
            if ((text != null) && !text.isEmpty()) {

                // Case-insensitive "contains" match on the list name
                final Pattern p = Pattern.compile(".*" + Pattern.quote(text) + ".*",
                        Pattern.CASE_INSENSITIVE);

                for (ListOfSubsystems listOfSs : chainList) {
                    final String key = listOfSs.getNameOfList();
                    if (p.matcher(key).matches()) {
                        localList.add(listOfSs);
                    }
                }
            } else {
                // An empty search text restores the full list.
                localList.addAll(chainList);
            }
            listData.updateUI();
        }
    }
    
    public void showMe() {
        setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        labelSearch = new javax.swing.JLabel();
        textSearch = new javax.swing.JTextField();
        scroll = new javax.swing.JScrollPane();
        listData = new javax.swing.JList();
        panelButtons = new javax.swing.JPanel();
        buttonConfig = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new java.awt.BorderLayout());

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        labelSearch.setText("<Ingrese Busqueda>");
        jPanel3.add(labelSearch);

        textSearch.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textSearchKeyReleased(evt);
            }
        });
        jPanel3.add(textSearch);

        jPanel1.add(jPanel3, java.awt.BorderLayout.PAGE_START);

        scroll.setViewportView(listData);

        jPanel1.add(scroll, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonConfig.setText("<Configurar>");
        buttonConfig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigActionPerformed(evt);
            }
        });
        panelButtons.add(buttonConfig);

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

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonConfigActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConfigActionPerformed
        // The chain's lists are reread after showMe returns, so any edits made in the admin dialog
        // appear here.
        final ListAdminDialog dialog = new ListAdminDialog(this, chain);
        dialog.showMe();
        chainList = chain.getListOfSubsystems();
        if (chainList != null) {
            localList.clear();
            // The list is reset to every entry even if the search field still holds text;
            // filtering applies again on the next key release.
            localList.addAll(chainList);
            listData.updateUI();
        }
    }//GEN-LAST:event_buttonConfigActionPerformed

    private void textSearchKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textSearchKeyReleased
        search();
    }//GEN-LAST:event_textSearchKeyReleased

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonConfig;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JLabel labelSearch;
    private javax.swing.JList listData;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTextField textSearch;
    // End of variables declaration//GEN-END:variables
}
