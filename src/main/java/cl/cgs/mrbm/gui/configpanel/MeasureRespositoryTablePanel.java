/*
 * Shows measurement detention records in a sortable, filterable table and lets the user add
 * records by dialog, by loading a semicolon-separated file, or by generating random records from
 * the context's measure-equipment map. The constructor builds the widgets, then creates the
 * selection listener, then runs initValues, which registers that listener, installs the table
 * model and row sorter, and resets the shared context map to one empty list per equipment found in
 * the chain's subsystem tree. The dialog and generator paths write into that shared map and
 * rebuild the table from it through updateDataTable. The file path appends to the separate msList
 * and shows that list instead, so the table holds whichever set was pushed last.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.gui.modal.ModalAlertNoFunction;
import cl.cgs.mrbm.gui.modal.ModalConfirmation;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.mrbm.utilities.ButtonStyle;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class MeasureRespositoryTablePanel extends javax.swing.JPanel {    
  /**
   * Backs the table; each refresh hands it a complete new row list through setRows rather than
   * adding rows one at a time.
   */
  private MeasureRepositoryTableModel model;
  private final RBMConfigContext context;
  /**
   * Enables the delete and edit buttons as rows are selected; it must exist before initValues,
   * which registers it on the table's selection model.
   */
  private final SelectionListenerRepository selectionListener;
  /**
   * Collects the rows from every loaded file; each load appends to it, so loading the same file
   * twice shows its rows twice.
   */
  List<MeasureDetention> msList;
  private TableRowSorter<TableModel> rowSorter;
  /**
   * Index from equipment nickname to equipment, built in initValues and used to find the map key
   * for a new record; if two equipments share a nickname, the last one put wins.
   */
  private Map<String, Equipment> mapStringToEquipment;
  
  public MeasureRespositoryTablePanel(RBMConfigContext context) {
    this.context = context;
    initComponents();
    selectionListener = new MeasureRespositoryTablePanel.SelectionListenerRepository();
    initValues();
  }
  
  public List<MeasureDetention> getMsList () {
      return msList;
  }
  
  /**
   * Returns whatever the context returns, so changes made through it reach the same map this panel
   * fills and reads.
   */
  public Map<Subsystem, List<MeasureDetention>> getMapRepository()  {
     return context.getMapSsToMeasureDet();
  }
  
  /**
   * Parses each line by position into eleven fields: hour, date, duration, nickname, name,
   * inspection code and name, measure code and name, an integer value and a boolean stop flag. No
   * line is skipped, so a header row fails in parseInt. A line with fewer than eleven fields, for
   * example one whose last field is empty (split drops trailing empty strings), throws
   * ArrayIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException. Neither
   * is caught here, so both leave the method after the finally block has closed the reader.
   */
  public List<MeasureDetention> readFile(File file)  {

	BufferedReader br = null;
	String line = "";
	String cvsSplitBy = ";";
        List<MeasureDetention> msDList = new ArrayList<MeasureDetention>();

	try {

		br = new BufferedReader(new FileReader(file));
		while ((line = br.readLine()) != null) {
                        
                        MeasureDetention msD = new MeasureDetention();
                        String [] parts = line.split(cvsSplitBy);
                        msD.setHour(parts[0]);
                        msD.setDate(parts[1]);
                        msD.setDuration(parts[2]);
                        msD.setNickname(parts[3]);
                        msD.setName(parts[4]);
                        msD.setInspectionCode(parts[5]);
                        msD.setInspectionName(parts[6]);
                        msD.setMeasureCode(parts[7]);
                        msD.setMeasureName(parts[8]);
                        msD.setValue(Integer.parseInt(parts[9]));
                        // Boolean.parseBoolean gives true only for "true" in any letter case;
                        // anything else, including "1" or "yes", gives false.
                        msD.setStop(Boolean.parseBoolean(parts[10]));
                        msDList.add(msD);
                        
		}

	} catch (FileNotFoundException e) {
            e.printStackTrace();
	} catch (IOException e) {
            e.printStackTrace();
	} finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

	}
        // After a caught I/O error this holds the rows parsed before the failure, possibly none,
        // rather than signalling the error.
        return msDList;
  }
  
  
  /**
   * Lets the user pick a file, parses it with readFile and shows the accumulated file rows. The
   * return value of showOpenDialog is not checked, so the selected file alone decides whether
   * anything loads.
   */
  private void openFile() {
      JFileChooser file = new JFileChooser();
      file.showOpenDialog(this);
      File selectedFile = file.getSelectedFile();
      // Dialog cancelled: nothing to load
      if (selectedFile == null) {
          return;
      }
      List<MeasureDetention> readFile = readFile(selectedFile);
      msList.addAll(readFile);
      // Replaces the rows shown by updateDataTable with only the file rows; none of these rows are
      // written into the context map.
      model.setRows(msList);
      
  }
  /**
   * This method is called from within the constructor to initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is always
   * regenerated by the Form Editor.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    jPanel1 = new javax.swing.JPanel();
    panelTableHeader = new javax.swing.JPanel();
    filter = new javax.swing.JTextField();
    jLabel2 = new javax.swing.JLabel();
    jLabel3 = new javax.swing.JLabel();
    jScrollPane1 = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();
    jPanel2 = new javax.swing.JPanel();
    buttonDeleteMeasure = new javax.swing.JButton();
    buttonEditMeasure = new javax.swing.JButton();
    buttonAddMeasure = new javax.swing.JButton();
    buttonCSVFile = new javax.swing.JButton();
    buttonExternalSource = new javax.swing.JButton();
    buttonExport = new javax.swing.JButton();
    jPanel3 = new javax.swing.JPanel();
    buttonCancel = new javax.swing.JButton();
    buttonSave = new javax.swing.JButton();

    setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

    jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

    // Fixes the header strip at 50 pixels high while letting it stretch horizontally inside the
    // vertical BoxLayout.
    panelTableHeader.setMaximumSize(new java.awt.Dimension(32767, 50));
    panelTableHeader.setMinimumSize(new java.awt.Dimension(0, 50));
    panelTableHeader.setPreferredSize(new java.awt.Dimension(400, 50));

    filter.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        filterActionPerformed(evt);
      }
    });

    jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
    jLabel2.setForeground(new java.awt.Color(39, 125, 179));
    jLabel2.setText("Repositorio de Mediciones");

    jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/search.png"))); // NOI18N

    javax.swing.GroupLayout panelTableHeaderLayout = new javax.swing.GroupLayout(panelTableHeader);
    panelTableHeader.setLayout(panelTableHeaderLayout);
    panelTableHeaderLayout.setHorizontalGroup(
      panelTableHeaderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelTableHeaderLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 201, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 67, Short.MAX_VALUE)
        .addComponent(jLabel3)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(filter, javax.swing.GroupLayout.PREFERRED_SIZE, 178, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap())
    );
    panelTableHeaderLayout.setVerticalGroup(
      panelTableHeaderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(panelTableHeaderLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(panelTableHeaderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(jLabel2)
          .addComponent(jLabel3)
          .addComponent(filter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(19, Short.MAX_VALUE))
    );

    jPanel1.add(panelTableHeader);

    jScrollPane1.setBorder(null);

    // Placeholder model from the form editor; initValues replaces it with the real model before
    // the panel is used.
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
    jScrollPane1.setViewportView(table);

    jPanel1.add(jScrollPane1);

    add(jPanel1);

    // Keeps the button bar at a fixed 45-pixel height so the table above takes all extra vertical
    // space.
    jPanel2.setMaximumSize(new java.awt.Dimension(32767, 45));
    jPanel2.setMinimumSize(new java.awt.Dimension(0, 45));
    jPanel2.setPreferredSize(new java.awt.Dimension(400, 45));
    jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

    buttonDeleteMeasure.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/delete.png"))); // NOI18N
    buttonDeleteMeasure.setToolTipText("Eliminar");
    buttonDeleteMeasure.setBorderPainted(false);
    // Starts disabled; the selection listener enables it once a cell is selected.
    buttonDeleteMeasure.setEnabled(false);
    buttonDeleteMeasure.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonDeleteMeasureActionPerformed(evt);
      }
    });
    jPanel2.add(buttonDeleteMeasure);

    buttonEditMeasure.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/edit_gray_icon.png"))); // NOI18N
    buttonEditMeasure.setToolTipText("Modificar");
    // Starts disabled for the same reason; it is enabled only when exactly one row is selected.
    buttonEditMeasure.setEnabled(false);
    buttonEditMeasure.setFocusPainted(false);
    buttonEditMeasure.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonEditMeasureActionPerformed(evt);
      }
    });
    jPanel2.add(buttonEditMeasure);

    buttonAddMeasure.setBackground(new java.awt.Color(255, 255, 255));
    buttonAddMeasure.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/add_icon_small.png"))); // NOI18N
    buttonAddMeasure.setToolTipText("Agregar");
    buttonAddMeasure.setFocusPainted(false);
    buttonAddMeasure.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonAddMeasureActionPerformed(evt);
      }
    });
    jPanel2.add(buttonAddMeasure);

    buttonCSVFile.setBackground(new java.awt.Color(255, 255, 255));
    buttonCSVFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/add_file_18_gray.png"))); // NOI18N
    buttonCSVFile.setToolTipText("Cargar Archivo CSV");
    buttonCSVFile.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonCSVFileActionPerformed(evt);
      }
    });
    jPanel2.add(buttonCSVFile);

    buttonExternalSource.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/icondatabase.png"))); // NOI18N
    buttonExternalSource.setToolTipText("Importar desde fuente de datos");
    buttonExternalSource.setFocusPainted(false);
    buttonExternalSource.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonExternalSourceActionPerformed(evt);
      }
    });
    jPanel2.add(buttonExternalSource);

    buttonExport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/export-icon.png"))); // NOI18N
    buttonExport.setToolTipText("Exportar ");
    buttonExport.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonExportActionPerformed(evt);
      }
    });
    jPanel2.add(buttonExport);

    buttonCancel.setText("Cancelar");
    buttonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonCancelActionPerformed(evt);
      }
    });

    buttonSave.setText("Guardar");
    buttonSave.setMaximumSize(new java.awt.Dimension(71, 30));
    buttonSave.setMinimumSize(new java.awt.Dimension(71, 30));
    buttonSave.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonSaveActionPerformed(evt);
      }
    });

    javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
    jPanel3.setLayout(jPanel3Layout);
    jPanel3Layout.setHorizontalGroup(
      jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(buttonCancel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(buttonSave, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap())
    );
    jPanel3Layout.setVerticalGroup(
      jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
        .addComponent(buttonCancel)
        .addComponent(buttonSave, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    );

    // The cancel and save buttons sit in their own right-aligned panel at the end of the button
    // bar.
    jPanel2.add(jPanel3);

    add(jPanel2);
  }// </editor-fold>//GEN-END:initComponents

    private void buttonCSVFileActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCSVFileActionPerformed
        openFile();
    }//GEN-LAST:event_buttonCSVFileActionPerformed

    private void buttonDeleteMeasureActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDeleteMeasureActionPerformed
    }//GEN-LAST:event_buttonDeleteMeasureActionPerformed

    private void buttonEditMeasureActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEditMeasureActionPerformed
    }//GEN-LAST:event_buttonEditMeasureActionPerformed

    /**
     * Opens the modal record dialog for the context's chain. The record is stored only when the
     * dialog reports a save, and then goes through the duplicate check in saveDetentionOnMap.
     */
    private void buttonAddMeasureActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddMeasureActionPerformed
        ManageMeasureDetentionDialog test = new ManageMeasureDetentionDialog(null, true,context.getChain());
        test.showMe();
        if (test.isSave()) {
            MeasureDetention ms = test.getMeasureSubsystem();
            saveDetentionOnMap(ms);
        }
        
        
    }//GEN-LAST:event_buttonAddMeasureActionPerformed

    /**
     * For each subsystem in the measure-equipment map, creates for every measure equipment a
     * number of records drawn from randInt(10, 40), each copying the equipment's identifying
     * fields and given a random value, day 1 to 29, month 1 to 11 and duration, with stop set and
     * hour fixed at midnight. For example, day 7 and month 3 give the date text "7/3/" followed by
     * the fixed year, and getFormattedDate turns it into the seventh of March.
     */
    private void buttonExternalSourceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExternalSourceActionPerformed
        Map<Subsystem, List<MeasureEquipment>> mapSsToMeasureEq = context.getMsSsMap();
        for (Map.Entry<Subsystem, List<MeasureEquipment>> entry : mapSsToMeasureEq.entrySet()) {
            Subsystem ss = entry.getKey();
            List<MeasureDetention> mdList = new ArrayList<MeasureDetention>();
            List<MeasureEquipment> data = entry.getValue();
            for (MeasureEquipment me : data) {
                int inspectionsIndex = MeasureParametersConfigTablePanel.randInt(10, 40);
                for (int i = 0; i < inspectionsIndex; i++) {
                    MeasureDetention md = new MeasureDetention();
                    md.setNickname(me.getNickname());
                    md.setName(me.getName());
                    md.setInspectionCode(me.getInspectionCode());
                    md.setInspectionName(me.getInspectionName());
                    md.setMeasureCode(me.getMeausureCode());
                    md.setMeasureName(me.getMeasureName());
                    md.setStop(true);
                    
                    int value = MeasureParametersConfigTablePanel.randInt(10, 150);
                    int day = MeasureParametersConfigTablePanel.randInt(1, 29);
                    int month = MeasureParametersConfigTablePanel.randInt(1, 11);
                    int duration = MeasureParametersConfigTablePanel.randInt(1, 200);
                    
                    md.setValue(value);
                    // The same text goes into the string date and, parsed, into the Date field, so
                    // both stay consistent.
                    md.setDate(day + "/" + month + "/2015");
                    md.setDateDate(getFormattedDate(day + "/" + month + "/2015"));
                    md.setDuration(Integer.toString(duration));
                    md.setHour("00:00:00");
                    
                    mdList.add(md);
                    
                }
            }
            // Replaces that subsystem's whole list, dropping any records added earlier for it. The
            // cast throws ClassCastException for a key that is not an Equipment.
            context.getMapSsToMeasureDet().put((Equipment)ss,mdList);
        }
        // Rebuilds the table only once, after every subsystem has been written.
        updateDataTable(); 
    }//GEN-LAST:event_buttonExternalSourceActionPerformed

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
    }//GEN-LAST:event_buttonCancelActionPerformed

    private void buttonSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSaveActionPerformed
        ModalConfirmation modalConfirmation = new ModalConfirmation(null, true);
        modalConfirmation.showMe();
    }//GEN-LAST:event_buttonSaveActionPerformed

    private void filterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_filterActionPerformed
        
    }//GEN-LAST:event_filterActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        new ModalAlertNoFunction(null, true);
    }//GEN-LAST:event_buttonExportActionPerformed

    /**
     * Runs once from the constructor, after initComponents, because it reconfigures widgets that
     * method creates.
     */
    private void initValues() {
        table.setRowHeight(25);
        msList = new ArrayList<MeasureDetention> ();
        jScrollPane1.setBorder(null);
        // The model is built over msList, the same list openFile later appends to.
        model = new MeasureRepositoryTableModel(msList);
        table.setModel(model);
        table.getSelectionModel().addListSelectionListener(selectionListener);
        // Column widths in pixels, in column order, twelve entries.
        TableUtilities.configure(table,new int[]{100, 100, 100,150,150,100,120,100,100,100,100,100});
        setSorterTable();
        ButtonStyle.paintSuccessButton(buttonSave);
        
        // Replaces the sorter that setSorterTable installed a few lines earlier, so filtering and
        // sorting both go through this sorter.
        rowSorter =  new TableRowSorter<TableModel>(table.getModel());
        table.setRowSorter(rowSorter);
        filter.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
               String text = filter.getText();
               // Empty or whitespace-only text clears the filter. Any other text is used as a
               // case-insensitive regular expression matched anywhere in each cell, so "pump"
               // keeps rows with "PUMP-2". Text that is not a valid pattern, such as a single "(",
               // makes regexFilter throw PatternSyntaxException.
               if (text.trim().length() == 0) {
                  rowSorter.setRowFilter(null);
               } else {
                  rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
               }
            }

            public void removeUpdate(DocumentEvent e) {
               String text = filter.getText();
               if (text.trim().length() == 0) {
                  rowSorter.setRowFilter(null);
               } else {
                  rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
               }
            }

            // Throws if it is ever called; typing and deleting in the field arrive through
            // insertUpdate and removeUpdate.
            public void changedUpdate(DocumentEvent e) {
               throw new UnsupportedOperationException("Not supported yet.");
            }
         });
        
        TTSsModel treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        List<Equipment> equipments = treeModel.getAllEquipmentsInTreeFromRootNode();
        // Clears every entry already in the shared context map before reseeding it, so records
        // held there before this panel was built are dropped.
        context.getMapSsToMeasureDet().clear();
        mapStringToEquipment = new HashMap<String, Equipment>();
        // Each equipment in the tree gets an empty list, so saveDetentionOnMap normally finds an
        // existing list for a known nickname.
        for (Equipment eq : equipments) {
            mapStringToEquipment.put(eq.getNickname(), eq);
            List<MeasureDetention> msEq = new ArrayList<MeasureDetention>();
            context.getMapSsToMeasureDet().put(eq, msEq);
        }
        
    }
    
    
    /**
     * Sets the column-0 comparator and the selection and text colours. The local sorter hides the
     * field of the same name, and initValues later replaces it with another sorter.
     */
    private void setSorterTable() {
        DefaultTableModel totalesTableModel = model;
        TableRowSorter rowSorter = new TableRowSorter<DefaultTableModel>(totalesTableModel);
        rowSorter.setComparator(0,StringComparator.getInstance());
        table.setRowSorter(rowSorter);
        table.setSelectionBackground(new Color(0, 175, 242));
        table.setForeground(new Color(65, 65, 65));
    }
    
    /**
     * Expects day/month/year text: "15/6/2014" gives parts 15, 6 and 2014, and the month becomes 5
     * because Calendar months count from 0. clear() zeroes the time fields, so the result is
     * midnight in the default time zone. Fewer than three parts or non-numeric parts throw. The
     * Calendar is lenient by default, so "31/2/2014" rolls over into March.
     */
    public static Date getFormattedDate(String date) {
        String fromParts[] = date.split("/");
        Calendar calF;
        calF = Calendar.getInstance();
        calF.clear();
        calF.set(Integer.parseInt(fromParts[2]),Integer.parseInt(fromParts[1])-1,Integer.parseInt(fromParts[0]));
        return calF.getTime();
    }
    
    /**
     * Finds the record's equipment by nickname and its list in the shared map, then adds the
     * record unless one with the same nickname, date text and measure code is already there. A
     * duplicate only prints a message. The date comparison is on the raw text, so "5/3/2014" and
     * "05/03/2014" count as different.
     */
    private void saveDetentionOnMap(MeasureDetention ms) {
        System.out.println("ms " + ms.getMeasureName());
        Equipment eq = mapStringToEquipment.get(ms.getNickname());
        List<MeasureDetention> mdList = context.getMapSsToMeasureDet().get(eq);
        int exist = 0;
        if (mdList == null) {
            mdList = new ArrayList<MeasureDetention>();
        } else {
            for (MeasureDetention md : mdList) {
                if (md.getNickname().equals(ms.getNickname()) && md.getDate().equals(ms.getDate()) && md.getMeasureCode().equals(ms.getMeasureCode()) ) {
                    exist++;
                }
            }
        }
        if (exist > 0) {
            System.out.println("ya existe la detenci\u00f3n ingresada");
        } else {
            mdList.add(ms);
            context.getMapSsToMeasureDet().put(eq, mdList);
            updateDataTable();
        }
        
    }
    
    /**
     * Flattens every list in the shared map, in the map's iteration order, into one new list and
     * shows it; rows in msList that came only from files are not included.
     */
    private void updateDataTable() {
        List<MeasureDetention> detentions = new ArrayList<MeasureDetention>();
        
        for (Map.Entry<Subsystem,List<MeasureDetention>> entry : context.getMapSsToMeasureDet().entrySet()) {
            List<MeasureDetention> value = entry.getValue();
            detentions.addAll(value);
        }
        model.setRows(detentions);
        model.fireTableDataChanged();
    }

    /**
     * Selecting at least one cell enables delete, and edit is enabled only for a single row.
     * Selection events with no row or column selected return early, so the buttons keep their
     * previous state.
     */
    class SelectionListenerRepository implements ListSelectionListener {

        private MeasureDetention selected;
        private int[] rowsSelected;

        public SelectionListenerRepository() {
        }

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Captured before the adjusting check, so getRowsSelected is current even while a drag
            // selection is still in progress.
            rowsSelected = table.getSelectedRows();

            if (e.getValueIsAdjusting()) {
                return;
            }

            int row = table.getSelectedRow();
            if (row < 0) {
                return;
            }

            int col = table.getSelectedColumn();
            if (col < 0) {
                return;
            }        

            // Enable delete; edit only for a single selected row
            buttonDeleteMeasure.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/delete_danger.png")));
            buttonDeleteMeasure.setEnabled(true);
            // With two or more rows selected, edit is greyed out and disabled, since editing works
            // on one record.
            if (rowsSelected.length > 1) {
                buttonEditMeasure.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/edit_gray_icon.png")));
                buttonEditMeasure.setEnabled(false);
            } else {
                buttonEditMeasure.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/edit_blue.png")));
                buttonEditMeasure.setEnabled(true);
            }

        }

        public MeasureDetention getSelectedMeasureEquipment() {
            return selected;
        }

        /**
         * These are view indices from the sorted and filtered table; convert them with
         * table.convertRowIndexToModel before indexing the model's rows.
         */
        public int[] getRowsSelected() {
            return rowsSelected;
        }
    }

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton buttonAddMeasure;
  private javax.swing.JButton buttonCSVFile;
  private javax.swing.JButton buttonCancel;
  private javax.swing.JButton buttonDeleteMeasure;
  private javax.swing.JButton buttonEditMeasure;
  private javax.swing.JButton buttonExport;
  private javax.swing.JButton buttonExternalSource;
  private javax.swing.JButton buttonSave;
  /**
   * Filtering is driven by the document listener added in initValues; the field's action listener
   * leaves the filter unchanged.
   */
  private javax.swing.JTextField filter;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JLabel jLabel3;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JPanel jPanel2;
  private javax.swing.JPanel jPanel3;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JPanel panelTableHeader;
  private javax.swing.JTable table;
  // End of variables declaration//GEN-END:variables
}
