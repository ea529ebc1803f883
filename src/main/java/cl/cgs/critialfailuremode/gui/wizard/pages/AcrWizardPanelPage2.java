/*
 * Builds the wizard page where the user records a chronology of occurrences for the failure mode
 * held in the shared wizard context, using an editable two-column table. The constructor assembles
 * the widgets, then either reuses the table model stored in the context or creates a fresh one
 * seeded with three empty rows. saveData writes that model back, so the rows survive when the page
 * is rebuilt. The add and remove buttons edit the occurrence list behind the model and refresh the
 * table, and adding is capped at ten rows. A help button toggles between a full-width table card
 * and a split card that shows the same table panel beside a help panel, while an include checkbox
 * mirrors the showPanel flag exposed through the page interface.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizardRowOccurrence;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage2;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorHandOverTable;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class AcrWizardPanelPage2 extends javax.swing.JPanel implements AcrWizardPanelPageInterface {

    /**
     * Shared wizard state that supplies the failure mode name, the parent dialog for the search
     * action and the stored table model; it must be assigned before initTable runs.
     */
    private final AcrWizardContext contextWizard;

    /**
     * Inclusion flag driven by the checkbox; it starts true so a newly built page is included by
     * default.
     */
    private transient boolean showPanel;
    public final static int PANEL_NUMBER = 2;
    /**
     * Rows of the chronology; after initTable it refers to the list returned by the model, so
     * edits made here are what the model is told to redraw.
     */
    private List<AcrWizardRowOccurrence> listOccurrences;
    private AcrWizModelPage2 model;
    /**
     * Toggle state for the help button; it starts false to match the main card that initCards
     * shows first.
     */
    private boolean showHelp = false;

    /**
     * Creates new form AcrWizardPanelPage2
     */ 
    public AcrWizardPanelPage2(AcrWizardContext contextWizard) {
        // Set before initCheckInclude reads it, so the checkbox starts ticked.
        this.showPanel = true;

        initComponents();

        // Must follow initComponents, which gives the checkbox a literal label that this call
        // replaces with the translated text.
        i18n();
        
        initMyComponents();
        
        // Assigned here, ahead of initTable, because setPopups inside initTable asks this context
        // for the parent dialog.
        this.contextWizard = contextWizard;

        labelTitle.setText(getTitulo());
        // Replaces the placeholder texts that initComponents put in both labels.
        labelFm.setText(contextWizard.getFailureMode().getName());

        initCheckInclude();

        // inicializar tablas
        initTable();

        // inicializar ayuda contextual.
        initCards();
        initHelp();

        // setear posicion del splitter
        setDividerLocation();

        // Column 1 is the description column, so the hand cursor appears only over descriptions.
        table.addMouseMotionListener(new ListenerMouseChangeCursorHandOverTable(table, new int[]{1}));
    }
    
    private void i18n(){
        checkInclude.setText(Keys.get("Incluir"));
    }
    
    @Override
    public void saveData() {
        // initTable reads this model back when the page is built again, so entered rows are kept
        // instead of being reseeded with empty ones.
        contextWizard.setPage2_tableModel(model);
    }

    private void initHelp() {
        AcrWizHelpPage2 help = new AcrWizHelpPage2();
        panelHelp.add(help);
    }

    private void initMyComponents() {
        // init table header color
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.BLACK);
        table.getTableHeader().setForeground(Color.WHITE);
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));
    }

    private void initCards() {
        // Drops the "card3" and "card4" registrations made in initComponents and registers the
        // same two panels under the names showCard switches on.
        this.panelCard.removeAll();
        this.panelCard.add(panelSplit, "CARD_HELP");
        this.panelCard.add(panelMain, "CARD_MAIN");
        showCard("CARD_MAIN");
    }

    public void showCard(String name) {
        // panelTable can have only one parent, so both hosts are emptied before it is added to the
        // host of the chosen card. With any other name both hosts are left empty and the visible
        // card does not change.
        this.panelMain.removeAll();
        this.panelLeft.removeAll();
        CardLayout layout = (CardLayout) panelCard.getLayout();

        switch (name) {
            case "CARD_MAIN":
                panelMain.add(panelTable);
                layout.show(panelCard, "CARD_MAIN");
                break;
            case "CARD_HELP":
                this.panelLeft.add(panelTable);
                layout.show(panelCard, "CARD_HELP");
                break;
            default:
                break;
        }
    }

    public void showHelp() {
        // Each press flips the state, so the first press shows the split help card and the next
        // one returns to the full-width table.
        showHelp = !showHelp;
        if (showHelp) {
            showCard("CARD_HELP");
        } else {
            showCard("CARD_MAIN");
        }
    }

    private void setPopups(JTable table, int[] cols) {
        // Built once so the same instance serves both the popup menu item and the keyboard
        // shortcut registered below.
        TableSearchAction searchAction = new TableSearchAction(this.contextWizard.getParentDialog(), table, cols, false);
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(searchAction);
        popupTable.add(new JSeparator());
        table.setComponentPopupMenu(popupTable);

        UtilitiesGUI.addShortcut(table, searchAction, 0);
    }

    private void setDividerLocation() {
        // -- Divide the page in 50% left and 50% right
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                panelSplit.setDividerLocation(panelSplit.getSize().width / 2);
            }
        });
    }

    private void initOccurrences() {
        // init 3 empty occurrences:
        for (int i = 0; i < 3; i++) {
            addOccurrence();
        }
    }
    
    private void initCheckInclude(){
        checkInclude.setSelected(showPanel());
    }

    private void initTable() {

        model = this.contextWizard.getPage2_tableModel();

        // A null model means the page has never been saved, so a new list and model are created
        // and seeded; otherwise the stored rows are reused unchanged.
        if (model == null) {
            listOccurrences = new ArrayList<>();
            model = new AcrWizModelPage2(listOccurrences);
            initOccurrences();
        }

        // Reassigned so the field points at whatever list the model holds, whether the model was
        // reused or just created.
        listOccurrences = model.getListRows();
        table.setModel(model);

        // Hago que las columnas nunca cambien de tamaño
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // With automatic resizing off the columns keep 150 and 800 pixels, and the scroll pane
        // scrolls sideways when the view is narrower than 950.
        TableColumn column = table.getColumnModel().getColumn(0);
        column.setPreferredWidth(150);
        column = table.getColumnModel().getColumn(1);
        column.setPreferredWidth(800);

        // Installed on column 0 only, so the renderer's else branch is not reached in this table.
        table.getColumnModel().getColumn(0).setCellRenderer(new TableRendererBoldLeft());

        model.fireTableDataChanged();

        // limit description length:
        JTextField txtCol1 = new JTextField();
        // The 180 bound applies only while a cell is edited through this editor; values placed in
        // the model by other code are not checked here.
        txtCol1.setDocument(new LimitedCharacterRow(180));
        table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(txtCol1));

        // Search covers both the number column and the description column.
        setPopups(table, new int[]{0, 1});

    }

    @Override
    public String getTitulo() {
        return Keys.get("Cronologia");
    }

    public JTable getTable() {
        return table;
    }

    public List<AcrWizardRowOccurrence> getListOccurrences() {
        return listOccurrences;
    }

    public void addOccurrence() {
        // The new number is one above the largest existing number, not the row count. With rows
        // numbered 1 and 3 the next is 4, and on an empty list it is 1; removed numbers are never
        // reused or renumbered.
        int max = 0;
        for (AcrWizardRowOccurrence oc : listOccurrences) {
            if (oc.getNumber() > max) {
                max = oc.getNumber();
            }
        }
        AcrWizardRowOccurrence occurrence = new AcrWizardRowOccurrence(max + 1, "");
        listOccurrences.add(occurrence);
        model.fireTableDataChanged();
    }

    public void removeOccurrence() {
        // View row indices are used directly as positions in the occurrence list.
        int selectedRows[] = table.getSelectedRows();
        try {
            // Rows are gathered as objects before any removal, because removing by index inside
            // the first loop would shift later indices. With rows 0 and 2 selected, removing 0
            // first would make index 2 point at what was row 3.
            List<AcrWizardRowOccurrence> listToRemove = new ArrayList<>();

            for (int row : selectedRows) {
                listToRemove.add(listOccurrences.get(row));
            }

            for (AcrWizardRowOccurrence ocurrence : listToRemove) {
                listOccurrences.remove(ocurrence);
            }

            // Also runs when nothing is selected, which just redraws the same rows. An
            // out-of-range index throws while collecting, before any row is removed, so the catch
            // leaves the list untouched and skips the refresh.
            model.fireTableDataChanged();
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Renderer that shows the occurrence number column in bold and left-aligned.
     */
    class TableRendererBoldLeft extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            // The superclass call resets the font from the table on every call, so deriving bold
            // does not build up across cells. Alignment is set on every call because one label
            // instance renders all cells.
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            if (column == 0) {
                c.setFont(c.getFont().deriveFont(Font.BOLD));
                setHorizontalAlignment(JLabel.LEFT);
            } else {
                setHorizontalAlignment(JLabel.LEFT);
            }

            return c;
        }
    }
    
    

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The
     * content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel11 = new JPanel();
        jPanel3 = new JPanel();
        jPanel7 = new JPanel();
        labelTitle = new JLabel();
        jPanel6 = new JPanel();
        labelFm = new JLabel();
        jPanel5 = new JPanel();
        jButton1 = new JButton();
        checkInclude = new JCheckBox();
        panelCard = new JPanel();
        panelMain = new JPanel();
        panelTable = new JPanel();
        jPanel2 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        panelSplit = new JSplitPane();
        panelLeft = new JPanel();
        panelHelp = new JPanel();
        jPanel1 = new JPanel();

        setLayout(new BorderLayout());

        jPanel11.setLayout(new BoxLayout(jPanel11, BoxLayout.Y_AXIS));

        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.Y_AXIS));

        labelTitle.setFont(new Font("Lucida Grande", Font.BOLD, 36)); // NOI18N
        labelTitle.setText("TITULO");
        jPanel7.add(labelTitle);

        jPanel3.add(jPanel7);

        labelFm.setFont(new Font("Dialog", Font.PLAIN, 24)); // NOI18N
        labelFm.setText("nombre modo de falla");
        jPanel6.add(labelFm);

        jPanel3.add(jPanel6);

        jPanel11.add(jPanel3);

        jPanel5.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButton1.setText("?");
        jButton1.setToolTipText(Keys.get("Ayuda"));
        jButton1.setPreferredSize(new Dimension(50, 29));
        jButton1.addActionListener(new ActionListener() {
            @Override
    public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1);

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new ActionListener() {
            @Override
    public void actionPerformed(ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        jPanel5.add(checkInclude);

        jPanel11.add(jPanel5);

        add(jPanel11, BorderLayout.NORTH);

        panelCard.setBorder(BorderFactory.createTitledBorder(null, Keys.get("Contexto_\u2013_Recopilacion_de_antecedentes"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 24))); // NOI18N
        panelCard.setLayout(new CardLayout());

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));

        panelTable.setLayout(new BorderLayout());

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jButton2.setText("+");
        jButton2.setToolTipText(Keys.get("Agregar_nuevo_acontecimiento"));
        jButton2.setPreferredSize(new Dimension(50, 29));
        jButton2.addActionListener(new ActionListener() {
            @Override
    public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2);

        jButton3.setText("-");
        jButton3.setToolTipText(Keys.get("Eliminar_acontecimiento"));
        jButton3.setPreferredSize(new Dimension(50, 29));
        jButton3.addActionListener(new ActionListener() {
            @Override
    public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3);

        panelTable.add(jPanel2, BorderLayout.NORTH);

        // A four-row model with no columns; initTable replaces it with the occurrence model.
        table.setModel(new DefaultTableModel(
            new Object[][] {
                {},
                {},
                {},
                {}
            },
            new String[] {

            }
        ));
        jScrollPane1.setViewportView(table);

        panelTable.add(jScrollPane1, BorderLayout.CENTER);

        panelMain.add(panelTable);

        // These "card3" and "card4" names are removed by initCards and registered again under the
        // names showCard uses.
        panelCard.add(panelMain, "card3");

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));
        panelSplit.setLeftComponent(panelLeft);

        panelHelp.setLayout(new BoxLayout(panelHelp, BoxLayout.LINE_AXIS));
        panelSplit.setRightComponent(panelHelp);

        panelCard.add(panelSplit, "card4");

        add(panelCard, BorderLayout.CENTER);

        // jPanel1 is added empty to the bottom of the page.
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
        add(jPanel1, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        
        // The check runs before adding. With 10 rows the user gets a message and nothing is added;
        // with 9 rows a tenth is added, so this button never takes the table past 10 rows.
        if (model.getRowCount() > 9) {
            JOptionPane.showMessageDialog(this, Keys.get("El_maximo_de_Acontecimientos_permitidos_es_10") + ".");
        } else {
            addOccurrence();
        }
        
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        removeOccurrence();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void checkIncludeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        // Goes through setShowPanel so the flag and the checkbox stay equal.
        setShowPanel(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        showHelp();
    }//GEN-LAST:event_jButton1ActionPerformed

    @Override
    public boolean showPanel() {
        return showPanel;
    }

    @Override
    public void setShowPanel(boolean show) {
        // Also updates the checkbox, so calls from outside the page keep the visible tick in step
        // with the flag.
        this.showPanel = show;
        this.checkInclude.setSelected(show);
    }

    @Override
    public int getPanelNumber() {
        return PANEL_NUMBER;
    }

    @Override
    public String getPanelNumberAsString() {
        // Always returns "2", derived from PANEL_NUMBER.
        return Integer.toString(getPanelNumber());
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox checkInclude;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JPanel jPanel1;
    private JPanel jPanel11;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    private JLabel labelFm;
    private JLabel labelTitle;
    private JPanel panelCard;
    private JPanel panelHelp;
    private JPanel panelLeft;
    private JPanel panelMain;
    private JSplitPane panelSplit;
    private JPanel panelTable;
    private JTable table;
    // End of variables declaration//GEN-END:variables
}
