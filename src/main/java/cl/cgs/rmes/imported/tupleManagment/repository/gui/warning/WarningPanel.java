/*
 * Builds a three-tab Swing panel that reports warnings found while processing tuples: a summary
 * table of counts per Warning kind, a details table of the tuples that carry warnings, and a table
 * of cells holding invalid characters. The constructor must call initComponents first to create
 * the widgets, then initI18NResources to replace the placeholder texts, then initValues to build
 * the table models and fill the labels. The details table drives a WarningStatusBarAction, which
 * receives this panel and can reach the info labels through the package-private getters. The
 * summary counts come from warningList, except the sixth entry, which comes from the
 * invalid-character data.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.ide.components.tables.GroupingTablePanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.IBasicTuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.InvalidCharactersData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableCopyMultipleAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * JPanel that shows the warnings about the processed tuples.
 *
 *
 */
public class WarningPanel extends javax.swing.JPanel {

    /**
     * Source of the file path and total line count shown on the summary tab.
     */
    private ITupleProcessor btr;
    /**
     * Tuples that carry at least one warning; feeds the summary counts, the details model and the
     * conflict line count.
     */
    private List<IBasicTuple> warningList;
    /**
     * Kept from the constructor; only its processed repository is read, to fill allTuples.
     */
    private BasicRepositoryData brData;
    private GroupingTablePanel groupPanel;
    private WarningDetailsTableModel model;
    /**
     * Every tuple in the processed repository, not just those with warnings; given to the
     * invalid-character table model.
     */
    private final List<Tuple> allTuples;
    /**
     * Invalid-character data; supplies the conflict cell count for the summary and the three
     * counts on the characters tab.
     */
    private final InvalidCharactersData icd;
    /**
     * Passed unchanged to both the details model and the character model.
     */
    private boolean filterCharacters;
    private WarningCharacterTableModel modelCharacters;

    /**
     * Creates new form WarningPanel
     */
    public WarningPanel(ITupleProcessor btr, List<IBasicTuple> warningList, BasicRepositoryData brData, InvalidCharactersData icd, boolean filterCharacters) {
        // allTuples is read before any widget exists, so a brData without a processed repository
        // fails here before the panel is built.
        this.btr = btr;
        this.warningList = warningList;
        this.brData = brData;
        this.icd = icd;
        this.filterCharacters = filterCharacters;
        allTuples = brData.getProcessedRepository().getAllTuples();
        // Order matters: initI18NResources writes to labels created here, and initValues adds to
        // panelTable and sets models on tables that must already exist.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Initializes the labels.
     */
    private void initI18NResources() {
        // Tab indices 0, 1 and 2 follow the order in which initComponents adds the summary,
        // details and characters tabs; reordering those addTab calls would mislabel the tabs.
        getTabbed().setTitleAt(0, Keys.Resumen);
        getTabbed().setTitleAt(1, Keys.Detalles);
        getTabbed().setTitleAt(2, Keys.Caracteres_invalidos);
        // These texts replace the angle-bracket placeholders set by initComponents.
        labelMessage.setText(Keys.Su_fichero_presenta_detalles_que_no_impiden_la_creacion_de_un_repositorio_sin_embargo_se_recomienda_corregirlos);
        labelMsg00.setText(Keys.Fichero);
        labelMsg01.setText(Keys.Cantidad_de_lineas_totales);
        labelMsg02.setText(Keys.Cantidad_de_lineas_con_conflictos);
        labelLineLabel.setText(Keys.Linea); 
        labelNickNotFoundLabel.setText(Keys.Nick_no_encontrado); 
        labelOverlapLabel.setText(Keys.Traslape); 
        
        
        ((TitledBorder) panelTable.getBorder()).setTitle(Keys.Detalles); 
        ((TitledBorder) panelInfo.getBorder()).setTitle(Keys.Informacion); 
        ((TitledBorder) infoPanelInvalidCharacters.getBorder()).setTitle(Keys.Informacion); 
        ((TitledBorder) insideInvalidCharactersPanel.getBorder()).setTitle(Utilities.getString("Celdas_con_caracteres_invalidos"));
        // The characters tab labels get their colon here, so the placeholder spacing from
        // initComponents does not show.
        fmID.setText(Utilities.getString("Modos_de_falla_con_caracteres_invalidos")+" : ");
        causeID.setText(Utilities.getString("Causas_con_caracteres_invalidos")+" : ");
        sympID.setText(Utilities.getString("Sintomas_con_caracteres_invalidos")+" : ");
    }

    /**
     * Initializes the values of the components.
     */
    private void initValues() {
        
        /* initialize resume table */

        Warning[] values = Warning.values();
        // initialize counter
        int warningCounter[] = new int[values.length];

        // count warnings
        for (IBasicTuple bt : warningList) {
            // Each tuple is tested against every Warning value, so one tuple can add to several
            // counters. The slot is chosen by getIndex, not by position in values, so each
            // getIndex must lie between 0 and values.length - 1 or the increment throws. Example:
            // tuples t1 with warning A (index 0) and t2 with A and B (index 1) give counter[0] = 2
            // and counter[1] = 1.
            for (Warning w : values) {
                if (bt.gotWarning(w)) {
                    int index = w.getIndex();
                    warningCounter[index]++;
                }

            }
        }

        // The counts are copied into a list so that slot 5 can be overwritten; set on that slot
        // requires at least six Warning values, otherwise it throws IndexOutOfBoundsException.
        List<Integer> newList = new ArrayList<Integer>();
        for (int i = 0; i < warningCounter.length; i++) {
            int x = warningCounter[i];
            newList.add(x);
        }

        // the sixth entry holds the count of cells with invalid characters
        newList.set(5, icd.getCellsInConflictCounter());

        // The list is turned back into an int array for the summary model. Since warningCounter is
        // never empty here, toPrimitive returns an array of the same length.
        Integer[] finalLowVals = newList.toArray(new Integer[newList.size()]);
        int[] lowValuesInterior = toPrimitive(finalLowVals);
        
        // From here warningCounter holds slot 5 from icd rather than from the tuple loop; the
        // summary model reads this array.
        warningCounter = lowValuesInterior;
        //create and establish the model
        
        WarningResumeTableModel modelResumeTable = new WarningResumeTableModel(warningCounter);
        // Replaces the 4x4 placeholder model that initComponents put on the summary table.
        tableResume.setModel(modelResumeTable);

        // A right-click menu on the summary table offers select-all and copy of the selected rows.
        JPopupMenu resumePopup = new JPopupMenu();
        resumePopup.add(new TableSelectAllAction(tableResume));
        resumePopup.add(new TableCopyMultipleAction(tableResume));
        tableResume.setComponentPopupMenu(resumePopup);

        
        /* end initialize resume table */

        /* initialize table */
        
        model = new WarningDetailsTableModel(warningList, filterCharacters); // only elements with warning
        // The details model is wrapped by a GroupingTablePanel, which owns the JTable. panelTable
        // uses BorderLayout, so adding without a constraint places it in the center.
        groupPanel = new GroupingTablePanel(getModel());
        panelTable.add(getGroupPanel());
        // This table belongs to the group panel; the renderer and listeners below attach to it,
        // and getTableDetails returns the same instance.
        JTable table = getGroupPanel().getTable();

        //make sure to use renderer that handles tuple
        table.setDefaultRenderer(IBasicTuple.class, getModel());

        /* end initialize table */
        
        /* initialize panel */

        labelLineValue.setText(Keys.Ninguna);
        // The info labels start with none-values and empty descriptions; they are changed later
        // through the getters that return them.
        labelNickNotFoundValue.setText(Keys.Ninguno);
        labelOverlapValue.setText(Keys.Ninguna);
        labelNickNotFoundDesc.setText("");
        labelOverlapDesc.setText("");
        
        /* end initialize panel */
        
        // add listener for status bar
        WarningStatusBarAction statusBarAction = new WarningStatusBarAction(this);
        // Registered for both mouse and key events, so clicks and key presses on the details table
        // reach the same action, which was given this panel.
        table.addMouseListener(statusBarAction);
        table.addKeyListener(statusBarAction);

        // The file label shows the processor's absolute path and the total shows its line count.
        // The conflict total is the number of tuples in warningList, not the sum of the summary
        // counts: in the t1/t2 example it shows 2 while the counts add up to 3.
        labelValue00.setText(btr.getAbsPath());
        labelValue01.setText(Integer.toString(btr.getLinesCount()));
        labelValue02.setText(Integer.toString(warningList.size()));

        // The characters tab is filled last, after the summary and details tables.
        invalidCharacterTable();
    }

    /**
     * Builds the invalid-character model from icd, every tuple and the filter flag. It also fills
     * the three counts on the characters tab.
     */
    private void invalidCharacterTable(){
        
        
        modelCharacters = new WarningCharacterTableModel(icd,allTuples,filterCharacters);
        charTable.setModel(getModelCharacters());

        // Every cell whose column class resolves to Object is drawn by TableRendererColor, which
        // is given the same model so it can query it while rendering.
        charTable.setDefaultRenderer(Object.class, new TableRendererColor(getModelCharacters()));
        TableUtilities.setDefaultActions(charTable);
        // Each count is the size of the matching collection in icd: failure mode ids, cause ids
        // and symptoms.
        nroFMID.setText(Integer.toString(icd.getCharFailureId().size()));
        nroCause.setText(Integer.toString(icd.getCharCauseId().size()));
        nroSymp.setText(Integer.toString(icd.getCharSymptom().size()));
        
        
    }

    /**
     * Returns the table owned by the group panel. It is only available once initValues has created
     * groupPanel, which the constructor does before returning.
     */
    JTable getTableDetails() {
        return getGroupPanel().getTable();
    }

    /**
     * The getters from here to getLabelOverlapDesc are package-private. They give same-package
     * code, such as the status bar action, access to the info labels.
     */
    JLabel getLabelLine() {
        return labelLineValue;
    }

    JLabel getLabelNickNotFoundValue() {
        return labelNickNotFoundValue;
    }

    JLabel getLabelOverlapValue() {
        return labelOverlapValue;
    }

    JLabel getLabelNickNotFoundDesc() {
        return labelNickNotFoundDesc;
    }

    JLabel getLabelOverlapDesc() {
        return labelOverlapDesc;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Widgets are created here, before any layout, because the code below nests them into one
        // another by reference.
        tabbed = new javax.swing.JTabbedPane();
        panelResume = new javax.swing.JPanel();
        panelMessage = new javax.swing.JPanel();
        labelMessage = new javax.swing.JLabel();
        panelMessage00 = new javax.swing.JPanel();
        labelMsg00 = new javax.swing.JLabel();
        points3 = new javax.swing.JLabel();
        labelValue00 = new javax.swing.JLabel();
        panelMessage01 = new javax.swing.JPanel();
        labelMsg01 = new javax.swing.JLabel();
        points01 = new javax.swing.JLabel();
        labelValue01 = new javax.swing.JLabel();
        panelMessage02 = new javax.swing.JPanel();
        labelMsg02 = new javax.swing.JLabel();
        points02 = new javax.swing.JLabel();
        labelValue02 = new javax.swing.JLabel();
        scrollTableResume = new javax.swing.JScrollPane();
        tableResume = new javax.swing.JTable();
        panelDetails = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        panelInfo = new javax.swing.JPanel();
        panelLine = new javax.swing.JPanel();
        labelLineLabel = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        labelLineValue = new javax.swing.JLabel();
        panelProblem = new javax.swing.JPanel();
        labelNickNotFoundLabel = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        labelNickNotFoundValue = new javax.swing.JLabel();
        labelNickNotFoundDesc = new javax.swing.JLabel();
        panelSolution = new javax.swing.JPanel();
        labelOverlapLabel = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelOverlapValue = new javax.swing.JLabel();
        labelOverlapDesc = new javax.swing.JLabel();
        panelCharacteres = new javax.swing.JPanel();
        insideInvalidCharactersPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        charTable = new javax.swing.JTable();
        infoPanelInvalidCharacters = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        fmID = new javax.swing.JLabel();
        nroFMID = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        causeID = new javax.swing.JLabel();
        nroCause = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        sympID = new javax.swing.JLabel();
        nroSymp = new javax.swing.JLabel();

        // The panel stacks its single child, the tabbed pane, on a vertical BoxLayout.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        panelResume.setLayout(new javax.swing.BoxLayout(panelResume, javax.swing.BoxLayout.Y_AXIS));

        panelMessage.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        labelMessage.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        // This bracketed text and the other bracketed texts below are placeholders;
        // initI18NResources overwrites them after this method returns.
        labelMessage.setText("<Su fichero presenta detalles que no impiden la creacion de un repositorio, sin embargo, se recomienda corregirlos>");
        panelMessage.add(labelMessage);

        panelResume.add(panelMessage);

        panelMessage00.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMsg00.setText("<Fichero>");
        // The three caption labels on the summary tab share a fixed size of 200x14, so their
        // colons and values line up in the left-aligned FlowLayout rows.
        labelMsg00.setMaximumSize(new java.awt.Dimension(200, 14));
        labelMsg00.setMinimumSize(new java.awt.Dimension(200, 14));
        labelMsg00.setPreferredSize(new java.awt.Dimension(200, 14));
        panelMessage00.add(labelMsg00);

        points3.setText(":");
        panelMessage00.add(points3);

        labelValue00.setText("<value>");
        panelMessage00.add(labelValue00);

        panelResume.add(panelMessage00);

        panelMessage01.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMsg01.setText("<Cantidad de lineas totales>");
        labelMsg01.setMaximumSize(new java.awt.Dimension(200, 14));
        labelMsg01.setMinimumSize(new java.awt.Dimension(200, 14));
        labelMsg01.setPreferredSize(new java.awt.Dimension(200, 14));
        panelMessage01.add(labelMsg01);

        points01.setText(":");
        panelMessage01.add(points01);

        labelValue01.setText("<total>");
        panelMessage01.add(labelValue01);

        panelResume.add(panelMessage01);

        panelMessage02.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMsg02.setText("<Cantidad de lineas con conflictos>");
        labelMsg02.setMaximumSize(new java.awt.Dimension(200, 14));
        labelMsg02.setMinimumSize(new java.awt.Dimension(200, 14));
        labelMsg02.setPreferredSize(new java.awt.Dimension(200, 14));
        panelMessage02.add(labelMsg02);

        points02.setText(":");
        panelMessage02.add(points02);

        labelValue02.setText("<total>");
        panelMessage02.add(labelValue02);

        panelResume.add(panelMessage02);

        scrollTableResume.setBorder(null);
        scrollTableResume.setMaximumSize(null);

        // A placeholder 4x4 model; initValues replaces it with a WarningResumeTableModel.
        tableResume.setModel(new javax.swing.table.DefaultTableModel(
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
        tableResume.setMaximumSize(null);
        tableResume.setMinimumSize(null);
        tableResume.setPreferredSize(null);
        scrollTableResume.setViewportView(tableResume);

        panelResume.add(scrollTableResume);

        // Added first, so it is tab index 0; initI18NResources relies on this position.
        tabbed.addTab("<Resumen>", panelResume);

        panelDetails.setLayout(new java.awt.BorderLayout());

        // The TitledBorder created here is what initI18NResources casts and retitles; a different
        // border type would make that cast fail.
        panelTable.setBorder(javax.swing.BorderFactory.createTitledBorder("<Detalles>"));
        panelTable.setLayout(new java.awt.BorderLayout());
        panelDetails.add(panelTable, java.awt.BorderLayout.CENTER);

        panelInfo.setBorder(javax.swing.BorderFactory.createTitledBorder("<Informacion>"));
        panelInfo.setLayout(new javax.swing.BoxLayout(panelInfo, javax.swing.BoxLayout.Y_AXIS));

        panelLine.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelLineLabel.setText("<Linea>");
        // The info captions are fixed at 120x14 and the values below at 50x14, so the three rows
        // of the details tab line up.
        labelLineLabel.setMaximumSize(new java.awt.Dimension(120, 14));
        labelLineLabel.setMinimumSize(new java.awt.Dimension(120, 14));
        labelLineLabel.setPreferredSize(new java.awt.Dimension(120, 14));
        panelLine.add(labelLineLabel);

        jLabel3.setText(":");
        panelLine.add(jLabel3);

        labelLineValue.setText("<line>");
        labelLineValue.setMaximumSize(new java.awt.Dimension(50, 14));
        labelLineValue.setMinimumSize(new java.awt.Dimension(50, 14));
        labelLineValue.setPreferredSize(new java.awt.Dimension(50, 14));
        panelLine.add(labelLineValue);

        panelInfo.add(panelLine);

        panelProblem.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelNickNotFoundLabel.setText("<Nick no encontrado>");
        labelNickNotFoundLabel.setMaximumSize(new java.awt.Dimension(120, 14));
        labelNickNotFoundLabel.setMinimumSize(new java.awt.Dimension(120, 14));
        labelNickNotFoundLabel.setPreferredSize(new java.awt.Dimension(120, 14));
        panelProblem.add(labelNickNotFoundLabel);

        jLabel1.setText(":");
        panelProblem.add(jLabel1);

        labelNickNotFoundValue.setText("<si/no>");
        labelNickNotFoundValue.setMaximumSize(new java.awt.Dimension(50, 14));
        labelNickNotFoundValue.setMinimumSize(new java.awt.Dimension(50, 14));
        labelNickNotFoundValue.setPreferredSize(new java.awt.Dimension(50, 14));
        panelProblem.add(labelNickNotFoundValue);

        labelNickNotFoundDesc.setText("<desc nick>");
        panelProblem.add(labelNickNotFoundDesc);

        panelInfo.add(panelProblem);

        panelSolution.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOverlapLabel.setText("<Traslape>");
        labelOverlapLabel.setMaximumSize(new java.awt.Dimension(120, 14));
        labelOverlapLabel.setMinimumSize(new java.awt.Dimension(120, 14));
        labelOverlapLabel.setPreferredSize(new java.awt.Dimension(120, 14));
        panelSolution.add(labelOverlapLabel);

        jLabel2.setText(":");
        panelSolution.add(jLabel2);

        labelOverlapValue.setText("<si/no>");
        labelOverlapValue.setMaximumSize(new java.awt.Dimension(50, 14));
        labelOverlapValue.setMinimumSize(new java.awt.Dimension(50, 14));
        labelOverlapValue.setPreferredSize(new java.awt.Dimension(50, 14));
        panelSolution.add(labelOverlapValue);

        labelOverlapDesc.setText("<desc traslape>");
        panelSolution.add(labelOverlapDesc);

        panelInfo.add(panelSolution);

        panelDetails.add(panelInfo, java.awt.BorderLayout.SOUTH);

        // Added second, so it is tab index 1.
        tabbed.addTab("<Detalles>", panelDetails);

        panelCharacteres.setLayout(new java.awt.BorderLayout());

        insideInvalidCharactersPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("<Celdas  con caracteres invalidos>"));
        insideInvalidCharactersPanel.setLayout(new java.awt.BorderLayout());

        // A placeholder model like the summary table's; invalidCharacterTable replaces it with a
        // WarningCharacterTableModel.
        charTable.setModel(new javax.swing.table.DefaultTableModel(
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
        // Column dragging is disabled, so the on-screen column order always matches the model's
        // column order.
        charTable.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(charTable);

        insideInvalidCharactersPanel.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelCharacteres.add(insideInvalidCharactersPanel, java.awt.BorderLayout.CENTER);

        // Both panels on the characters tab get TitledBorders here, which initI18NResources later
        // casts and retitles.
        infoPanelInvalidCharacters.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        infoPanelInvalidCharacters.setMinimumSize(new java.awt.Dimension(100, 100));
        infoPanelInvalidCharacters.setLayout(new javax.swing.BoxLayout(infoPanelInvalidCharacters, javax.swing.BoxLayout.Y_AXIS));

        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        fmID.setText("Modos de falla con caracteres invalidos : ");
        jPanel1.add(fmID);

        nroFMID.setText("numero");
        jPanel1.add(nroFMID);

        jPanel4.add(jPanel1);

        infoPanelInvalidCharacters.add(jPanel4);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        causeID.setText("Causas con caracteres invalidos : ");
        jPanel2.add(causeID);

        nroCause.setText("numero");
        jPanel2.add(nroCause);

        jPanel5.add(jPanel2);

        infoPanelInvalidCharacters.add(jPanel5);

        jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Unlike the two labels above, this placeholder has no trailing colon; initI18NResources
        // adds one when it sets the real text.
        sympID.setText("Sintomas con caracteres invalidos");
        jPanel3.add(sympID);

        nroSymp.setText("numero");
        jPanel3.add(nroSymp);

        jPanel6.add(jPanel3);

        infoPanelInvalidCharacters.add(jPanel6);

        // The counts panel sits at the bottom edge, under the table that fills the center.
        panelCharacteres.add(infoPanelInvalidCharacters, java.awt.BorderLayout.PAGE_END);

        // Added third, so it is tab index 2.
        tabbed.addTab("<Characters>", panelCharacteres);

        add(tabbed);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Null until initValues creates the group panel.
     */
    public GroupingTablePanel getGroupPanel() {
        return groupPanel;
    }

    /**
     * Null until initValues assigns it. The details table also uses this same object as its
     * renderer for IBasicTuple cells.
     */
    public WarningDetailsTableModel getModel() {
        return model;
    }

    /**
     * Null until invalidCharacterTable runs, at the end of initValues.
     */
    public WarningCharacterTableModel getModelCharacters() {
        return modelCharacters;
    }

    /**
     * Unboxes each element; a null element throws NullPointerException. A null array returns null,
     * and an empty array returns a one-element array holding 0 rather than an empty one.
     */
    public static int[] toPrimitive(Integer[] array) {
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            return new int[1];
        }
        final int[] result = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i].intValue();
        }
        return result;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTable charTable;
    private javax.swing.JLabel causeID;
    private javax.swing.JLabel fmID;
    private javax.swing.JPanel infoPanelInvalidCharacters;
    private javax.swing.JPanel insideInvalidCharactersPanel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelLineLabel;
    private javax.swing.JLabel labelLineValue;
    private javax.swing.JLabel labelMessage;
    private javax.swing.JLabel labelMsg00;
    private javax.swing.JLabel labelMsg01;
    private javax.swing.JLabel labelMsg02;
    private javax.swing.JLabel labelNickNotFoundDesc;
    private javax.swing.JLabel labelNickNotFoundLabel;
    private javax.swing.JLabel labelNickNotFoundValue;
    private javax.swing.JLabel labelOverlapDesc;
    private javax.swing.JLabel labelOverlapLabel;
    private javax.swing.JLabel labelOverlapValue;
    private javax.swing.JLabel labelValue00;
    private javax.swing.JLabel labelValue01;
    private javax.swing.JLabel labelValue02;
    private javax.swing.JLabel nroCause;
    private javax.swing.JLabel nroFMID;
    private javax.swing.JLabel nroSymp;
    private javax.swing.JPanel panelCharacteres;
    private javax.swing.JPanel panelDetails;
    private javax.swing.JPanel panelInfo;
    private javax.swing.JPanel panelLine;
    private javax.swing.JPanel panelMessage;
    private javax.swing.JPanel panelMessage00;
    private javax.swing.JPanel panelMessage01;
    private javax.swing.JPanel panelMessage02;
    private javax.swing.JPanel panelProblem;
    private javax.swing.JPanel panelResume;
    private javax.swing.JPanel panelSolution;
    private javax.swing.JPanel panelTable;
    private javax.swing.JLabel points01;
    private javax.swing.JLabel points02;
    private javax.swing.JLabel points3;
    private javax.swing.JScrollPane scrollTableResume;
    private javax.swing.JLabel sympID;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable tableResume;
    // End of variables declaration//GEN-END:variables

    public JTabbedPane getTabbed() {
        // Returns the pane whose three tabs initComponents creates and initI18NResources titles by
        // index.
        return tabbed;
    }

}
