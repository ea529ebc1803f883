/*
 * Modal confirmation dialog shown before a sheet import: it lists the names of the import
 * indicators and, in two side-by-side lists, the nicknames of imported sheets that will update
 * existing equipment and of those that will be created. Both lists come from the SheetImporterData
 * passed in, through createModel, which wraps a list of sheets in a read-only list model showing
 * each nickname. Continue sets ok to true and Cancel sets it to false, and each then disposes the
 * dialog. The caller calls showMe, which blocks while the dialog is modal, and then reads isOk to
 * decide whether to go on.
 */
package cl.cgs.mrbd.sheetloader.ide.dialog;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.mrbd.sheetloader.main.importer.SheetImporterData;
import cl.cgs.mrbd.sheetloader.main.indicator.IImportIndicator;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.ListModel;
import javax.swing.border.TitledBorder;

public class SheetImporterInfoDialog extends JDialog {
    /**
     * Starts false as a Java field default, so closing the window without pressing a button counts
     * as cancel.
     */
    private boolean ok;
    private SheetImporterData data;
    /**
     * Only getName of each indicator is used, one label per indicator.
     */
    private List<IImportIndicator> indicators;
    /**
     * Creates new form SheetImporterInfoDialog
     */
    public SheetImporterInfoDialog(Window parent, SheetImporterData data, List<IImportIndicator> indicators) {
        super(parent, Keys.Informacion, Dialog.ModalityType.APPLICATION_MODAL);
        this.data = data;
        this.indicators = indicators;
        // initComponents must run first, because the other two methods fill components and borders
        // it creates.
        initComponents();
        initI18NResources();
        initValues();
        
    }

    /**
     * The casts to TitledBorder depend on initComponents having given these three panels titled
     * borders; changing those borders would break here.
     */
    private void initI18NResources() {
        buttonCancel.setText(Keys.Cancelar);
        buttonContinue.setText(Keys.Continuar);
        ((TitledBorder)panelLeft.getBorder()).setTitle(Utilities.getString("Bloques_a_Actualizar"));
        ((TitledBorder)panelRight.getBorder()).setTitle(Utilities.getString("Bloques_a_Crear"));
        ((TitledBorder)panelIndicators.getBorder()).setTitle(Utilities.getString("Indicadores"));
    }

    
    private void initValues() {
        // panelIndicators uses a vertical BoxLayout, so the names stack one per row, in list
        // order.
        for(IImportIndicator ind : indicators) {
            panelIndicators.add(new JLabel(ind.getName()));
        }
        
        // Only the keys of the update map are shown; the Equipment each sheet maps to is not
        // displayed.
        Map<ImportedSheet, Equipment> toUpdateMap = data.getToUpdateMap();
        Set<ImportedSheet> keySet = toUpdateMap.keySet();
        // The key set is copied into a list because the list model needs index access; the order
        // shown is the map's iteration order.
        List<ImportedSheet> list = new ArrayList<ImportedSheet>(keySet);
        ListModel toUpdateModel = createModel(list);
        listToUpdate.setModel(toUpdateModel);
        
        // The create list is passed as is, with no copy, so the model reads that same list object.
        List<ImportedSheet> toCreateList = data.getToCreateList();
        ListModel toCreateModel = createModel(toCreateList);
        listToCreate.setModel(toCreateModel);
    }
    
    /**
     * getSize and getElementAt read isList on every call instead of copying it, and each row shows
     * the sheet's nickname rather than the sheet object.
     */
    private ListModel createModel(final List<ImportedSheet> isList) {
        ASimpleListModel model = new ASimpleListModel() {
            @Override
            public int getSize() {
                return isList.size();
            }
            
            @Override
            public Object getElementAt(int index) {
                // Index comes from the JList and stays below getSize; a sheet whose getNickname
                // returns null shows as a null entry.
                return isList.get(index).getNickname();
            }
        };
        return model;
    }
    
    /**
     * A fixed size of 400 by 300 replaces the packed size from initComponents; setVisible then
     * blocks until a button or the close box disposes the dialog.
     */
    public void showMe() {
        setSize(400,300);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * @return the ok
     */
    public boolean isOk() {
        return ok;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCancel;
    private javax.swing.JButton buttonContinue;
    private javax.swing.JList listToCreate;
    private javax.swing.JList listToUpdate;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelIndicators;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JScrollPane scrollLeft;
    private javax.swing.JScrollPane scrollRight;
    private javax.swing.JSplitPane splitMain;
    // End of variables declaration//GEN-END:variables

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelIndicators = new javax.swing.JPanel();
        panelCenter = new javax.swing.JPanel();
        splitMain = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        scrollLeft = new javax.swing.JScrollPane();
        listToUpdate = new javax.swing.JList();
        panelRight = new javax.swing.JPanel();
        scrollRight = new javax.swing.JScrollPane();
        listToCreate = new javax.swing.JList();
        panelSouth = new javax.swing.JPanel();
        buttonContinue = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The angle-bracket title is a placeholder that initI18NResources replaces with the
        // translated text.
        panelIndicators.setBorder(javax.swing.BorderFactory.createTitledBorder("<Indicadores>"));
        panelIndicators.setLayout(new javax.swing.BoxLayout(panelIndicators, javax.swing.BoxLayout.Y_AXIS));
        getContentPane().add(panelIndicators, java.awt.BorderLayout.PAGE_START);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // The divider starts 201 pixels from the left with a thin 3-pixel bar between the update
        // and create lists.
        splitMain.setDividerLocation(201);
        splitMain.setDividerSize(3);

        panelLeft.setBorder(javax.swing.BorderFactory.createTitledBorder("<Bloques_a_Actualizar>"));
        panelLeft.setLayout(new java.awt.BorderLayout());

        // Sample items only; initValues swaps in the real model built by createModel.
        listToUpdate.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollLeft.setViewportView(listToUpdate);

        panelLeft.add(scrollLeft, java.awt.BorderLayout.CENTER);

        splitMain.setLeftComponent(panelLeft);

        panelRight.setBorder(javax.swing.BorderFactory.createTitledBorder("<Bloques_a_Crear>"));
        panelRight.setLayout(new java.awt.BorderLayout());

        // Also a sample model, replaced in initValues by the list of sheets to create.
        listToCreate.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollRight.setViewportView(listToCreate);

        panelRight.add(scrollRight, java.awt.BorderLayout.CENTER);

        splitMain.setRightComponent(panelRight);

        panelCenter.add(splitMain);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder caption, reset in initI18NResources like the cancel button's.
        buttonContinue.setText("<Continuar>");
        buttonContinue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonContinueActionPerformed(evt);
            }
        });
        panelSouth.add(buttonContinue);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelSouth.add(buttonCancel);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonContinueActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonContinueActionPerformed
        // The only place ok becomes true; the caller reads it after showMe returns.
        ok = true;
        dispose();
    }//GEN-LAST:event_buttonContinueActionPerformed

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        // Setting false here keeps the result as cancel even if the dialog object were reused.
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

}
