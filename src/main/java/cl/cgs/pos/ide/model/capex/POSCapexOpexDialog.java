/*
 * Modal dialog for reviewing and editing CAPEX/OPEX data over a node tree. On construction it runs
 * a POSCapexOpexProcessor over the root and shows the results in an indicators table and a
 * configuration tree table; both are built around that same processor. updateData reruns the
 * processor and refreshes both table models, and import calls it after applying a file. The Export
 * and Import buttons pick a CSV path starting in the last used folder from Configuration. Export
 * writes a semicolon-separated header and one line per visited node; import applies the first five
 * fields of each line back onto the node whose tag matches.
 */
package cl.cgs.pos.ide.model.capex;

import cl.cgs.pos.core.main.POSChainHelper;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.table.POSTTObject;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.ide.model.table.POSTablePanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumnModel;

public class POSCapexOpexDialog extends JDialog
{

  /**
   * Tree being configured; it is passed to the processor, which rejects a node that is not a root,
   * and is the source of the tag map used by import.
   */
  private POSTreeNode                    rootNode;

  private POSIndicatorsCapexOpexTableModel    indModel;
  private POSTable                             indTable;

  private POSConfigurationCapexOpexTTModel    confModel;
  private POSTTObject                          confTable;

  /**
   * One calculator is handed to both table models and read by export; each process call rebuilds
   * its values.
   */
  private POSCapexOpexProcessor           cp;

  /**
   * Construction order matters: initComponents creates the widgets, initI18NResources then
   * retitles them, and initValues needs both panels to add the tables into.
   */
  public POSCapexOpexDialog(Window parent, POSTreeNode node)
  {
    // Application modal, so the application's other windows are blocked while this dialog is
    // shown.
    super(parent, POSKey.Configuracion + " CAPEX/OPEX",
        Dialog.ModalityType.APPLICATION_MODAL);
    this.rootNode = node;

    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources()
  {
    buttonClose.setText(POSKey.Cerrar);
    buttonExport.setText(POSKey.Exportar);
    buttonImport.setText(POSKey.Importar);

    TitledBorder border = null;
    // The casts hold because initComponents gave both panels titled borders; the bracketed
    // placeholder titles set there are replaced here.
    border = (TitledBorder) panelNorth.getBorder();
    border.setTitle(POSKey.Indicadores_Sistemicos);
    border = (TitledBorder) panelCenter.getBorder();
    border.setTitle(POSKey.Configuracion);
  }

  private void initValues()
  {
    // Processing comes first so both models are built over computed capacities and CAPEX.
    cp = new POSCapexOpexProcessor();
    cp.process(rootNode);

    indModel = new POSIndicatorsCapexOpexTableModel(this, rootNode,cp);
    indTable = new POSTable(indModel);

    indTable.setRowSelectionAllowed(true);
    indTable.setColumnSelectionAllowed(false);
    indTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    // With auto resize off, the preferred widths set below are kept instead of being stretched to
    // fit the table width.
    indTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    TableColumnModel cm = indTable.getColumnModel();
    cm.getColumn(0).setPreferredWidth(POSIndicatorsCapexOpexTableModel.COLUMN_WIDTHS[0]);
    cm.getColumn(1).setPreferredWidth(POSIndicatorsCapexOpexTableModel.COLUMN_WIDTHS[1]);

    POSTablePanel tablePanel = new POSTablePanel(indTable);

    tablePanel.setSize(new Dimension(500,100));

    panelNorth.add(tablePanel);

    confModel = new POSConfigurationCapexOpexTTModel(this, rootNode,cp);
    confTable = new POSTTObject(confModel, false);

    confTable.setRowSelectionAllowed(true);
    confTable.setColumnSelectionAllowed(false);
    confTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    panelCenter.add(new TTPanel(this, confTable));

  }

  public void showMe()
  {
    // This size replaces the one pack gave. A null argument centers the dialog on the screen, and
    // because the dialog is modal setVisible does not return until it is closed.
    setSize(800, 600);
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /* package */
  void updateData()
  {
    // Recomputes every node's values from scratch, then notifies both models so their views
    // repaint with the new numbers.
    cp.process(rootNode);
    indModel.fireTableDataChanged();
    confModel.fireTableDataChanged();
  }

  private void importFile(File file)
  {
    FileReader fr = null;
    try
    {
      // Each line's tag is looked up in this map; a tag with no entry is skipped by processLine.
      Map<String, POSTreeNode> map = POSChainHelper.createNicknameMap(rootNode);
      fr = new FileReader(file);
      BufferedReader bf = new BufferedReader(fr);
      String line = bf.readLine();
      // Only the first line is tested as a header; if it does not match, it is applied as data
      // like the rest.
      if (!isHeader(line))
      {
        processLine(line, map);
      }
      // Nodes are changed line by line, so when a later line throws, values set by earlier lines
      // stay on their nodes and updateData below is not reached.
      while ((line = bf.readLine()) != null)
      {
        processLine(line, map);
      }
      // The refresh runs once, after every line has been applied.
      updateData();
      Utilities.showInfo(this, POSKey.Archivo_importado_correctamente);
    }
    catch (ParseException ex)
    {
      ex.printStackTrace();
      // The import stops at the first numeric field the parser rejects.
      Utilities.showWarn(this, POSKey.Error_de_parseo);
    }
    catch (FileNotFoundException ex)
    {
      ex.printStackTrace();
      Utilities.showWarn(this, POSKey.Archivo_no_encontrado);
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
      Utilities.showWarn(this, POSKey.Error_de_lectura);
    }
    finally
    {
      try
      {
        // Closing in finally releases the file on both the success and the failure paths.
        if (fr != null)
        {
          fr.close();
        }
      }
      catch (IOException ex)
      {
        Utilities.showWarn(this, POSKey.Error_al_cerrar_el_fichero);
      }
    }
  }

  /**
   * Returns true only for the exact five-field header, or the eight-field header written by
   * exportFile, whose first five fields are checked. A line with any other field count throws
   * IOException.
   */
  private boolean isHeader(String line) throws IOException, ParseException
  {
    // StringTokenizer does not return empty fields, so "Tag;;a;b;c" counts four tokens and is
    // rejected rather than read with an empty second field.
    StringTokenizer st = new StringTokenizer(line, ";");
    if (st.countTokens() == 5 || st.countTokens() == 8)
    {
      String tag = st.nextToken();
      String orOpexFixed = st.nextToken();
      String orOpexVar = st.nextToken();
      String orCapexStr = st.nextToken();
      String sfStr = st.nextToken();

      // Matching is exact and case-sensitive.
      return tag.compareTo("Tag") == 0
          && orOpexFixed.compareTo("OPEX Fijo Original") == 0
          && orOpexVar.compareTo("OPEX Variable Original") == 0
          && orCapexStr.compareTo("Capex Original") == 0
          && sfStr.compareTo("Factor de Escalamiento") == 0;
    }
    else
    {
      throw new IOException();
    }
  }

  /**
   * Applies one five-field line, or the first five fields of an eight-field exported line, to the
   * node with that nickname. A tag not in the map is skipped silently; any other field count
   * throws IOException.
   */
  private void processLine(String line, Map<String, POSTreeNode> map) throws IOException,
      ParseException
  {
    // The same five-or-eight rule as isHeader, so an exported file passes here and its last three
    // computed fields are ignored.
    StringTokenizer st = new StringTokenizer(line, ";");
    if (st.countTokens() == 5 || st.countTokens() == 8)
    {
      String tag = st.nextToken();
      String orOpexFixedStr = st.nextToken();
      String orOpexVarStr = st.nextToken();
      String orCapexStr = st.nextToken();
      String sfStr = st.nextToken();

      // All four numbers are parsed before the tag is checked, so a malformed number on a line
      // whose tag is unknown still aborts the import. Precision 3 matches the value export formats
      // with.
      double orOpexFixed = RmesNumberFormat.parse(3, orOpexFixedStr);
      double orOpexVar = RmesNumberFormat.parse(3, orOpexVarStr);
      double orCapex = RmesNumberFormat.parse(3, orCapexStr);
      double sf = RmesNumberFormat.parse(3, sfStr);

      if (tag != null && !tag.isEmpty() &&
         map.containsKey(tag))
      {
        POSTreeNode node = map.get(tag);
        // Only the four stored inputs are set; capacities and current CAPEX are not read from the
        // file because processing derives them again.
        node.setOriginalOpexFixed(orOpexFixed);
        node.setOriginalOpexVariable(orOpexVar);
        node.setOriginalCapex(orCapex);
        node.setScalingFactor(sf);
      }
    }
    else
    {
      throw new IOException();
    }

  }

  private void exportFile(File file)
  {
    FileWriter fw = null;
    try
    {
      // FileWriter truncates an existing file; override has already had the user confirm that.
      fw = new FileWriter(file);
      // Eight names in the same order as the fields ExportFile writes; isHeader checks only the
      // first five on import.
      fw.append("Tag");
      fw.append(";");
      fw.append("OPEX Fijo Original");
      fw.append(";");
      fw.append("OPEX Variable Original");
      fw.append(";");
      fw.append("Capex Original");
      fw.append(";");
      fw.append("Factor de Escalamiento");
      fw.append(";");
      fw.append("Capacidad Original");
      fw.append(";");
      fw.append("Capacidad Actual");
      fw.append(";");
      fw.append("Capex Actual");
      fw.append("\n");
      ExportFile ef = new ExportFile(fw);
      // The visitor writes one line per visited node. An IOException inside it arrives here as a
      // VisitException.
      rootNode.preOrdenSafe(ef);
    }
    catch (VisitException ex)
    {
      ex.printStackTrace();
      Utilities.showWarn(this, POSKey.Error_de_escritura);
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
      Utilities.showWarn(this, POSKey.Error_de_escritura);
    }
    finally
    {
      try
      {
        if (fw != null)
        {
          fw.close();
        }
      }
      catch (IOException ex)
      {
        Utilities.showWarn(this, POSKey.Error_al_cerrar_el_fichero);
      }
    }
  }

  /**
   * Writes one semicolon-separated line per node. Inputs come from the node and derived values
   * from cp, so they reflect the most recent process call.
   */
  private class ExportFile implements IMesNodeSafeVisitor<POSTreeNode>
  {

    FileWriter fw;

    ExportFile(FileWriter fw)
    {
      this.fw = fw;
    }

    @Override
    public void visit(POSTreeNode node) throws VisitException
    {
      try
      {
        double orOpexFixed = node.getOriginalOpexFixed();
        double orOpexVar = node.getOriginalOpexVariable();
        double orCapex = node.getOriginalCapex();
        double sf = node.getScalingFactor();

        double orCap = cp.getOriginalCapacity(node);
        double cap = cp.getCapacity(node);
        double capex = cp.getCapex(node);

        // Formatted with precision 3 so that importFile can parse the first five fields back.
        String orOpexFixedStr = RmesNumberFormat.format(3, orOpexFixed);
        String orOpexVarStr = RmesNumberFormat.format(3, orOpexVar);
        String orCapexStr = RmesNumberFormat.format(3, orCapex);
        String sfStr = RmesNumberFormat.format(3, sf);
        String orCapStr = RmesNumberFormat.format(3, orCap);
        String capStr = RmesNumberFormat.format(3, cap);
        String capexStr = RmesNumberFormat.format(3, capex);

        // The nickname fills the Tag column that import matches against.
        fw.append(node.getNickname());
        fw.append(";");
        fw.append(orOpexFixedStr);
        fw.append(";");
        fw.append(orOpexVarStr);
        fw.append(";");
        fw.append(orCapexStr);
        fw.append(";");
        fw.append(sfStr);
        fw.append(";");
        fw.append(orCapStr);
        fw.append(";");
        fw.append(capStr);
        fw.append(";");
        fw.append(capexStr);
        fw.append("\n");
      }
      catch (IOException ex)
      {
        // Wraps the IOException together with the node so it can leave visit, which declares only
        // VisitException, and reach exportFile.
        throw new VisitException(node, ex);
      }
    }

  }

  /**
   * Asks for confirmation when the file already exists.
   */
  private boolean override(File file)
  {
    // A new file needs no confirmation. For an existing one only Yes proceeds; No or closing the
    // prompt cancels the export.
    if (file.exists())
    {
      String msg = POSKey.El_fichero_ya_existe + ". "
          + POSKey.Desea_continuar;
      String ttl = POSKey.Advertencia;
      int option = JOptionPane.YES_NO_OPTION;
      int type = JOptionPane.WARNING_MESSAGE;
      int ok = JOptionPane.showConfirmDialog(this, msg, ttl, option, type);

      return ok == JOptionPane.YES_OPTION;
    }
    return true;
  }

  // <editor-fold defaultstate="collapsed" desc="Generated Code">
  private void initComponents()
  {

    panelNorth = new JPanel();
    panelCenter = new JPanel();
    panelButtons = new JPanel();
    buttonExport = new JButton();
    buttonImport = new JButton();
    buttonClose = new JButton();

    // Closing the window disposes the dialog, the same as the Close button.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    panelNorth.setBorder(BorderFactory.createTitledBorder("<Indicadores Sistemicos>"));
    // Equal minimum, maximum and preferred heights of 120 keep the indicators panel at a fixed
    // height while its width follows the dialog.
    panelNorth.setMaximumSize(new Dimension(2000, 120));
    panelNorth.setMinimumSize(new Dimension(12, 120));
    panelNorth.setPreferredSize(new Dimension(400, 120));
    panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.LINE_AXIS));
    getContentPane().add(panelNorth, BorderLayout.NORTH);

    panelCenter.setBorder(BorderFactory.createTitledBorder("<Configuracion>"));
    panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
    getContentPane().add(panelCenter, BorderLayout.CENTER);

    panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

    // The bracketed texts are placeholders; initI18NResources sets the real labels.
    buttonExport.setText("<Exportar>");
    buttonExport.addActionListener(new ActionListener()
    {

      @Override
      public void actionPerformed(ActionEvent evt)
      {
        buttonExportActionPerformed(evt);
      }
    });
    panelButtons.add(buttonExport);

    buttonImport.setText("<Importar>");
    buttonImport.addActionListener(new ActionListener()
    {

      @Override
      public void actionPerformed(ActionEvent evt)
      {
        buttonImportActionPerformed(evt);
      }
    });
    panelButtons.add(buttonImport);

    buttonClose.setText("<Cerrar>");
    buttonClose.addActionListener(new ActionListener()
    {

      @Override
      public void actionPerformed(ActionEvent evt)
      {
        buttonCloseActionPerformed(evt);
      }
    });
    panelButtons.add(buttonClose);

    getContentPane().add(panelButtons, BorderLayout.SOUTH);

    // Sizes the dialog to its preferred layout; showMe later sets a fixed size.
    pack();
  }// </editor-fold>                        

  private void buttonCloseActionPerformed(ActionEvent evt)
  {
    // Changes already applied to the nodes by an import are not reverted on close.
    dispose();
  }                                           

  private void buttonImportActionPerformed(ActionEvent evt)
  {
    Configuration c = Configuration.getInstance();
    JFileChooser fc = new JFileChooser(c.getLastFolder());
    fc.addChoosableFileFilter(new CsvFileFilter());
    int aprove = fc.showOpenDialog(this);
    // Cancelling the chooser leaves the nodes and the stored folder unchanged.
    if (aprove == JFileChooser.APPROVE_OPTION)
    {
      File selectedFile = fc.getSelectedFile();
      File parentFile = selectedFile.getParentFile();
      // The folder is stored before importing, so it is remembered even if the import fails.
      c.setLastFolder(parentFile.getAbsolutePath());
      importFile(selectedFile);
    }
  }                                            

  private void buttonExportActionPerformed(ActionEvent evt)
  {
    Configuration c = Configuration.getInstance();
    JFileChooser fc = new JFileChooser(c.getLastFolder());
    fc.addChoosableFileFilter(new CsvFileFilter());
    int aprove = fc.showSaveDialog(this);
    if (aprove == JFileChooser.APPROVE_OPTION)
    {
      File selectedFile = fc.getSelectedFile();
      File parentFile = selectedFile.getParentFile();
      c.setLastFolder(parentFile.getAbsolutePath());
      // Writes only when the file is new or the user accepts overwriting it.
      if (override(selectedFile))
      {
        exportFile(selectedFile);
        Utilities.showInfo(this, POSKey.Exportacion_exitosa);
      }
    }
  }                                            

  // Variables declaration - do not modify                     
  private JButton buttonClose;
  private JButton buttonExport;
  private JButton buttonImport;
  private JPanel panelButtons;
  private JPanel panelCenter;
  private JPanel panelNorth;

}
