/*
 * A modal dialog that offers every list of subsystems in the context's chain as a checkable row,
 * lets the user narrow the rows by name and then confirm. allBeans holds one bean per list, and
 * showBeans holds the rows the table model reads. Every handler first stops the open cell edit,
 * then rebuilds showBeans and calls updateUI so the table re-reads the model. Both lists share the
 * same bean objects, so a tick made through a row is also seen in allBeans. When the modal
 * setVisible returns, callers read isOk and then getSelectedLosList.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMainAddClusterDialogBean;
import cl.cgs.rmes.ide.listReportSelector.ide.ListAdminDialog;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Dialog for kpi-cluster agregar clusters
 */
public class KpiClusterMainAddClusterDialog extends JDialog{
  /**
   * Source of the chain whose lists are offered; it is read again whenever the beans are rebuilt.
   */
  private KpiClusterContext context;
  /**
   * One bean per list of the chain, in chain order; initAllBeans replaces the whole list rather
   * than editing it.
   */
  private List<KpiClusterMainAddClusterDialogBean> allBeans;
  /**
   * Table rows: either a copy of allBeans or the beans whose list name matches the search text, in
   * allBeans order.
   */
  private List<KpiClusterMainAddClusterDialogBean> showBeans;
  /**
   * Set to true only by Accept; Close and the window close button leave it false.
   */
  private boolean ok = false;
  
  /** 
   * @param context KPI-Cluster context
   */
  public KpiClusterMainAddClusterDialog(java.awt.Window parent,
        KpiClusterContext context) {
    // initComponents must run first, because the other two init steps use the widgets it creates.
    super(parent, Keys.get("Agregar_Cluster"),
          Dialog.ModalityType.APPLICATION_MODAL);
    this.context = context;
    initComponents();
    initI18NResources();
    initValues();
  }
  
  private void initI18NResources() {
    setIconImage(new ImageIcon(getClass().getResource
        ("/icons/mes-logo-64.png")).getImage());
    
    buttonOk.setText(Keys.get("Aceptar"));
    buttonClose.setText(Keys.get("Cerrar"));
    buttonConfigure.setText(Keys.get("Configurar"));
    checkAll.setText(Keys.get("Todos"));
    
    buttonOk.setToolTipText(Keys.Aceptar);
    buttonClose.setToolTipText(Keys.Cerrar);
    buttonConfigure.setToolTipText(Keys.get("Abrir_dialogo_de_Configuracion_de_Listas"));
    checkAll.setToolTipText(Keys.get("Todos"));

    labelSearch.setText(Keys.get("Buscar"));
    buttonCleanSearch.setText(Keys.get("Limpiar"));
  }
  
  /**
   * allBeans must be a non-null list before initAllBeans runs, because that method reads the old
   * list to carry ticks over.
   */
  private void initValues(){
    allBeans = new ArrayList<KpiClusterMainAddClusterDialogBean>();
    initAllBeans();    
    restartShowBeans();    
    // Replaces the placeholder model set in initComponents; the renderer and editor below are
    // registered for Object, so they serve both columns.
    table.setModel(new TableModel());
    table.setDefaultRenderer(Object.class, new TableRenderer());
    table.setDefaultEditor(Object.class, new TableEditor());
    TableUtilities.configure(table, new int[]{40, 250});
    textSearch.addKeyListener(new KeyAdapter(){
      public void keyReleased(KeyEvent e){
        // The open edit is committed before showBeans is replaced, so the edited row index still
        // points at the right bean.
        table.getDefaultEditor(Object.class).stopCellEditing();
        String text = textSearch.getText();
        // An empty search restores every list.
        if(text.isEmpty()){
          restartShowBeans();
        }else{
          showBeans = new ArrayList<KpiClusterMainAddClusterDialogBean>();
          KpiClusterMainAddClusterDialogBean bean;
          for(int i=0;i<allBeans.size();i++){
            bean = allBeans.get(i);
            // The match ignores case and looks for a substring, e.g. the text "mol" keeps a list
            // named "Molino 1", because "molino 1" contains "mol".
            String nameLc = bean.getLos().getNameOfList().toLowerCase();
            String textLc = text.toLowerCase();
            if(nameLc.contains(textLc)){
              showBeans.add(bean);
            }
          }
        }
        // updateUI makes the table ask the model again for its row count and values.
        table.updateUI();
      }
    });
    
    // setText does not fire keyReleased, so the filter is reset here directly instead of through
    // the key listener.
    buttonCleanSearch.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        table.getDefaultEditor(Object.class).stopCellEditing();
        textSearch.setText("");
        restartShowBeans();
        table.updateUI();
      }
    });
  }
  
  /**
   * The dialog is application modal, so this call blocks until Accept, Close or the window close
   * disposes it.
   */
  public void showMe(){
    setSize(400, 400);
    setLocationRelativeTo(null);
    setVisible(true);
  }
  
  /**
   * Rebuilds allBeans from the chain's current lists and keeps each tick by matching list names
   * against the previous beans; the first match wins. E.g. if "A" was ticked and still exists
   * after configuring, its new bean is ticked, while a new list "C" keeps the bean's initial
   * state. A null list from the chain leaves allBeans empty.
   */
  private void initAllBeans(){
    List<KpiClusterMainAddClusterDialogBean> born = new ArrayList<KpiClusterMainAddClusterDialogBean>();
    List<KpiClusterMainAddClusterDialogBean> old = this.allBeans;
    List<ListOfSubsystems> aux =
        context.getChain().getListOfSubsystems();
    if(aux != null){
      for(int i=0;i<aux.size();i++){
        ListOfSubsystems los = aux.get(i);
        KpiClusterMainAddClusterDialogBean losBean = new KpiClusterMainAddClusterDialogBean(los);
        born.add(losBean);
        for(KpiClusterMainAddClusterDialogBean lb : old){
          if(lb.getLos().getNameOfList().equals(los.getNameOfList())){
            losBean.setSelected(lb.isSelected());
            break;
          }
        }
      }
    }
    this.allBeans = born;
  }
  
  /**
   * A new list is made so that later changes to showBeans never touch allBeans.
   */
  private void restartShowBeans(){
    this.showBeans = new ArrayList<KpiClusterMainAddClusterDialogBean>();
    Iterator<KpiClusterMainAddClusterDialogBean> it = allBeans.iterator();
    while(it.hasNext()){
      showBeans.add(it.next());
    }
  }
  
  public boolean isOk(){
    return ok;
  }
  
  ///////////////
  // Gets //
  ///////////////
  
  public List<KpiClusterMainAddClusterDialogBean> getSelectedLosList(){
    // Only showBeans is scanned, so just the ticked beans visible under the current filter are
    // returned. E.g. with "A" ticked and a filter that shows only "B", the result is empty.
    List<KpiClusterMainAddClusterDialogBean> beans = new ArrayList<KpiClusterMainAddClusterDialogBean>();
    Iterator<KpiClusterMainAddClusterDialogBean> it = showBeans.iterator();
    while(it.hasNext()){
      KpiClusterMainAddClusterDialogBean bean = it.next();
      if(bean.isSelected()){
        beans.add(bean);
      }
    }
    return beans;
  }
  
  ///////////////
  // Classes //
  ///////////////
  private class TableModel extends EditableTableModel{
    /**
     * Column 0 holds the check and has an empty header; column 1 holds the list name.
     */
    private final String[] colNames = new String[]{"", Keys.get("Lista")};
    public int getRowCount(){
      return showBeans.size();
    }
    public int getColumnCount(){
      return 2;
    }
    public String getColumnName(int column){
      return colNames[column];
    }
    /**
     * Only the check column is editable; names are read-only.
     */
    public boolean isCellEditable(int row, int column){
      return column == 0;
    }
    public Object getValueAt(int rowIndex, int columnIndex){
      KpiClusterMainAddClusterDialogBean bean = showBeans.get(rowIndex);
      if(columnIndex == 0){
        return bean.isSelected();
      }else{
        return bean.getLos().getNameOfList();
      }
    }
    /**
     * The value is written to the shared bean, so the tick survives a filter change.
     */
    public void setValueAt(Object value, int row, int column){
      if(column == 0){
        KpiClusterMainAddClusterDialogBean bean = showBeans.get(row);
        bean.setSelected((Boolean)value);
      }
    }
  }

  /**
   * Column 0 is drawn as a centred check box; every other column is drawn as a left-aligned label.
   */
  private class TableRenderer implements TableCellRenderer{
    private final TableRendererFactory factory =
        new TableRendererFactory();
    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus,
        int row, int column){
      if(column == 0){
        CheckCellRenderer ccr = factory.getCheck(SwingConstants.CENTER);
        return ccr.getComponent((Boolean)value, isSelected);
      }
      LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
      return lcr.getComponent((String)value, isSelected);
    }
  }
  
  /**
   * Only column 0 gets an editor component; getValue reads the selection back from the factory's
   * check editor.
   */
  private class TableEditor extends EditableTableCellEditor{
    private final TableEditorFactory factory =
        new TableEditorFactory();
    public Component getComponent(JTable table,
        Object value, boolean isSelected, int row, int column){
      if(column == 0){
        CheckCellEditor cce = factory.getCheck(SwingConstants.CENTER);
        return cce.getComponent((Boolean)value);
      }
      return null;
    }
    public Object getValue(Component component, int row, int column){
      if(column == 0){
        return factory.getCheck().isSelected();
      }
      return null;
    }
  }
  
  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    panelCenter = new javax.swing.JPanel();
    scrollTable = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();
    panelSearch = new javax.swing.JPanel();
    labelSearch = new javax.swing.JLabel();
    textSearch = new javax.swing.JTextField();
    buttonCleanSearch = new javax.swing.JButton();
    panelButtonsArea = new javax.swing.JPanel();
    panelLeft = new javax.swing.JPanel();
    checkAll = new javax.swing.JCheckBox();
    panelRight = new javax.swing.JPanel();
    buttonConfigure = new javax.swing.JButton();
    buttonOk = new javax.swing.JButton();
    buttonClose = new javax.swing.JButton();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    panelCenter.setLayout(new java.awt.BorderLayout());

    // Placeholder model that initValues replaces.
    table.setModel(new javax.swing.table.DefaultTableModel(
      new Object [][] {
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null}
      },
      new String [] {
        "Title 1", "Title 2", "Title 3", "Title 4"
      }
    ));
    scrollTable.setViewportView(table);

    panelCenter.add(scrollTable, java.awt.BorderLayout.CENTER);

    panelSearch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    labelSearch.setText("Buscar");
    panelSearch.add(labelSearch);

    textSearch.setColumns(20);
    panelSearch.add(textSearch);

    buttonCleanSearch.setText("Limpiar");
    // The method called here is empty; the clearing is done by the listener added in initValues.
    buttonCleanSearch.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonCleanSearchActionPerformed(evt);
      }
    });
    panelSearch.add(buttonCleanSearch);

    panelCenter.add(panelSearch, java.awt.BorderLayout.SOUTH);

    getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

    panelButtonsArea.setLayout(new java.awt.BorderLayout());

    // Placeholder texts; initI18NResources sets the localised ones.
    checkAll.setText("<Todos>");
    checkAll.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkAllActionPerformed(evt);
      }
    });
    panelLeft.add(checkAll);

    panelButtonsArea.add(panelLeft, java.awt.BorderLayout.WEST);

    buttonConfigure.setText("<Configurar>");
    buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonConfigureActionPerformed(evt);
      }
    });
    panelRight.add(buttonConfigure);

    buttonOk.setText("<Aceptar>");
    buttonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonOkActionPerformed(evt);
      }
    });
    panelRight.add(buttonOk);

    buttonClose.setText("<Cerrar>");
    buttonClose.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonCloseActionPerformed(evt);
      }
    });
    panelRight.add(buttonClose);

    panelButtonsArea.add(panelRight, java.awt.BorderLayout.EAST);

    getContentPane().add(panelButtonsArea, java.awt.BorderLayout.SOUTH);

    pack();
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Commits the open edit before closing and records that the user cancelled.
   */
  private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
    table.getDefaultEditor(Object.class).stopCellEditing();
    ok = false;
    dispose();
  }//GEN-LAST:event_buttonCloseActionPerformed

  /**
   * The edit is committed first so that a tick still being edited is counted by
   * getSelectedLosList.
   */
  private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
    table.getDefaultEditor(Object.class).stopCellEditing();
    ok = true;
    dispose();
  }//GEN-LAST:event_buttonOkActionPerformed

  /**
   * After the list administration dialog returns, the beans are rebuilt from the chain, keeping
   * ticks by name. The search text is then cleared; that does not fire the key listener, which is
   * why restartShowBeans runs first.
   */
  private void buttonConfigureActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConfigureActionPerformed
    table.getDefaultEditor(Object.class).stopCellEditing();
    ListAdminDialog dialog = new ListAdminDialog(this, context.getChain());
    dialog.showMe();
    initAllBeans();
    restartShowBeans();
    textSearch.setText("");
    table.updateUI();
  }//GEN-LAST:event_buttonConfigureActionPerformed

  /**
   * The check box state is applied only to the visible rows, e.g. with a filter hiding "B", "B"
   * keeps its tick.
   */
  private void checkAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkAllActionPerformed
    table.getDefaultEditor(Object.class).stopCellEditing();
    Iterator<KpiClusterMainAddClusterDialogBean> it = showBeans.iterator();
    while(it.hasNext()){
      KpiClusterMainAddClusterDialogBean bean = it.next();
      bean.setSelected(checkAll.isSelected());
    }
    table.updateUI();
  }//GEN-LAST:event_checkAllActionPerformed

  private void buttonCleanSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCleanSearchActionPerformed
    
  }//GEN-LAST:event_buttonCleanSearchActionPerformed


  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton buttonCleanSearch;
  private javax.swing.JButton buttonClose;
  private javax.swing.JButton buttonConfigure;
  private javax.swing.JButton buttonOk;
  private javax.swing.JCheckBox checkAll;
  private javax.swing.JLabel labelSearch;
  private javax.swing.JPanel panelButtonsArea;
  private javax.swing.JPanel panelCenter;
  private javax.swing.JPanel panelLeft;
  private javax.swing.JPanel panelRight;
  private javax.swing.JPanel panelSearch;
  private javax.swing.JScrollPane scrollTable;
  private javax.swing.JTable table;
  private javax.swing.JTextField textSearch;
  // End of variables declaration//GEN-END:variables

}
