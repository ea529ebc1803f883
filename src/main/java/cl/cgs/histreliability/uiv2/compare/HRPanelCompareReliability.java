/*
 * Swing panel that compares reliability curves: a chart on top and a table below, both driven by
 * the bean list held in the HRContext compare context. The table model, the label generator and
 * the renderer override all read that same list on every call, so table row i, chart series i and
 * bean i are expected to line up. Adding, editing and removing change only the beans; the chart is
 * rebuilt by the refresh action alone, which fills missing ids, colors and label flags, builds one
 * Weibull reliability function per bean and samples it at 51 points over a shared time range.
 * Clicks on the color, label and position columns edit the selected bean in place.
 */
package cl.cgs.histreliability.uiv2.compare;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.rmes.calculators.reliability.ReliabilityFunction;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.AConverter;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;

public class HRPanelCompareReliability extends JPanel {
    
    /**
     * Parent window for every dialog this panel opens (color chooser, input prompt, edit dialog,
     * warnings).
     */
    private Window window;
    /**
     * Holds the compare bean list; this panel keeps no copy of its own and reads the list from
     * here each time.
     */
    private HRContext context;
    
    private XYPlotPanel panelPlot;
    private TableModel tableModel;
    /**
     * One instance is shared by every chart series, because it looks up the bean by series index
     * at label time.
     */
    private LabelGenerator labelGenerator = new LabelGenerator();
    
    public HRPanelCompareReliability(Window window, HRContext context) {
        this.window = window;
        this.context = context;        
        // initComponents must run first: initValues and the renderers' field initializers use
        // table, panelPlotArea and the buttons it creates.
        initComponents();
        initI18NResources();
        initValues();
    }
    
// i18N    
    private void initI18NResources() {

    }
// initValues
    private void initValues() {
        
        panelPlot = new XYPlotPanel(window);
        // Makes the x axis auto-range include 0 even when every curve starts at a positive gamma.
        panelPlot.getDomainAxis().setAutoRangeIncludesZero(true);
        panelPlotArea.add(panelPlot);
   
        tableModel = new TableModel();
        // Replaces the placeholder model from initComponents; the column widths set below rely on
        // these seven columns existing.
        table.setModel(tableModel);
        // The Id column reports Id.class as its class, so this renderer is chosen even though the
        // cell value is the bean's Integer id; IdConverter formats it.
        table.setDefaultRenderer(Id.class, new RmesTableCellRenderer(  new IdConverter()));
        // Color cells show no text; the cell's value is painted as the label background instead.
        table.setDefaultRenderer(Color.class, new RmesTableCellRenderer(  new EmptyConverter()) {
// SOLO PARA COLOR : override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                Color color = (Color)value;
                // A bean without a color yet, before the first refresh, shows as white.
                color = color!=null?color:Color.WHITE;
                label.setBackground(color);
                return label;
            }
        });
        // Boolean cells are drawn as a centered checkbox inside a panel, with a line border when
        // the row is selected.
        table.setDefaultRenderer(Boolean.class, new TableCellRenderer() {
// SOLO PARA BOOLEAN (aunque pude ser generico)            
            private JCheckBox check;
            private JPanel panel;
            private Border borderDefault;
            private Border borderSelected = new LineBorder(table.getSelectionBackground());
            {
                // The checkbox is wrapped in a vertical BoxLayout panel so CENTER_ALIGNMENT can
                // center it horizontally in the cell.
                panel = new JPanel();
                panel.setLayout( new BoxLayout(panel, BoxLayout.PAGE_AXIS));
                panel.setBackground(Color.WHITE);
                panel.setBorder( new EmptyBorder(0,0,0,0));
                check = new JCheckBox();
                check.setOpaque(true);
                check.setAlignmentX(JCheckBox.CENTER_ALIGNMENT);
                check.setBorder( new EmptyBorder(0,0,0,0));                
                panel.add(check);
                // Keeps the empty border so a row going from selected to unselected gets its plain
                // look back.
                borderDefault = panel.getBorder();
            }
            public Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // primero leo el valor mostrado
                Boolean select = (Boolean)value;
                // A null flag is drawn unchecked.
                select = select!=null?select:false;
                check.setBackground(Color.WHITE); // peculiaridad : forzar a blanco
                check.setSelected(select);
                // seleccion
                panel.setBorder(isSelected?borderSelected:borderDefault);
                // listo                
                return panel;
            }
        });
        table.setDefaultRenderer(Integer.class, new RmesTableCellRenderer(  new IntegerConverter()));
        table.setDefaultRenderer(String.class, new RmesTableCellRenderer(  new StringConverter()));
        // editor
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Converts to the model column so the cases below match the model's columns even
                // if the user drags columns around.
                int vcol = table.columnAtPoint(e.getPoint());
                int mcol = table.convertColumnIndexToModel(vcol);
                if( mcol == 1) {
                    // COLOR
                    int vrow = table.getSelectedRow();
                    int mrow = table.convertRowIndexToModel(vrow);
                    if( mrow >= 0) {
                        HRPanelCompareBean bean = tableModel.getBeans().get(mrow);
                        Color color = JColorChooser.showDialog(window, "Color", bean.getColor());
                        // The chooser returns null on cancel, so the bean and chart stay
                        // unchanged.
                        if( color != null ) {
                            bean.setColor(color);
                            // Uses the model row as the series index, which matches because the
                            // refresh action adds series in bean-list order.
                            panelPlot.getRenderer().setSeriesPaint(mrow, color);
                            tableModel.fireTableCellUpdated(mrow, mcol);
                        }
                    }
                } else if( mcol == 2) {
                    // LABEL
                    int vrow = table.getSelectedRow();
                    int mrow = table.convertRowIndexToModel(vrow);
                    if( mrow >= 0) {
                        HRPanelCompareBean bean = tableModel.getBeans().get(mrow);
                        Boolean visible = bean.getItemLabelVisible();
                        // A null flag counts as false, so the first click turns labels on.
                        visible = visible!=null?visible:false;
                        visible = !visible;
                        bean.setItemLabelVisible(visible);
                        // The renderer override below also writes this value back to the bean at
                        // the same index.
                        panelPlot.getRenderer().setSeriesItemLabelsVisible(mrow, visible);
                        tableModel.fireTableCellUpdated(mrow, mcol);
                    }
                } else if( mcol == 3) {
                    // LABEL POSITION
                    int vrow = table.getSelectedRow();
                    int mrow = table.convertRowIndexToModel(vrow);
                    if( mrow >= 0) {
                        HRPanelCompareBean bean = tableModel.getBeans().get(mrow);
                        String strPosition = JOptionPane.showInputDialog(window, "Posicion de la Etiqueta [1, 50]", bean.getItemLabelPosition());
                        // Null means the prompt was cancelled.
                        if( strPosition != null) {
                            try {
                                // Text that isn't an integer ends in the empty catch, leaving the
                                // old position; the new position reaches the chart only through
                                // LabelGenerator when it next draws.
                                int position = Integer.parseInt(strPosition);
                                bean.setItemLabelPosition(position);
                                panelPlot.getRenderer().setSeriesLinesVisible(mrow, true);
                            } catch(NumberFormatException nfe) {
                            }
                        }        
                    }
                }
            }
        });
        // Shows a hand cursor over the three clickable columns (color, label, position) and the
        // default cursor elsewhere.
        table.addMouseMotionListener(new MouseAdapter() {
            public void mouseMoved(MouseEvent e) {
                int vcol = table.columnAtPoint(e.getPoint());
                // columnAtPoint gives -1 when the pointer is past the last column.
                if( vcol == -1) {
                    return ;
                }
                int mcol = table.convertColumnIndexToModel(vcol);
                if(mcol == 1) {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else if( mcol == 2 ) {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else if( mcol == 3) {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
        // Indices 0 to 6 match the seven names in TableModel.columnNames; a shorter model would
        // make getColumn throw.
        table.getColumnModel().getColumn(0).setPreferredWidth(50);
        table.getColumnModel().getColumn(1).setPreferredWidth(50);
        table.getColumnModel().getColumn(2).setPreferredWidth(50);
        table.getColumnModel().getColumn(3).setPreferredWidth(50);
        table.getColumnModel().getColumn(4).setPreferredWidth(200);
        table.getColumnModel().getColumn(5).setPreferredWidth(250);
        table.getColumnModel().getColumn(6).setPreferredWidth(300);
        
        // Right-click on the table offers only the edit action.
        JPopupMenu popup = new JPopupMenu();
        popup.add( new EditAction());
        table.setComponentPopupMenu(popup);
        
        initButton(buttonAdd, 35, 25);
        initButton(buttonRemove, 35, 25);
        initButton(buttonUpdate, 35, 25);
        buttonAdd.setAction(new AddAction());
        buttonRemove.setAction(new RemoveAction());
        buttonUpdate.setAction(new UpdateAction());

        // Whenever the context reports updated reliability data, the table re-reads every row; the
        // chart is left as it is.
        context.getContextCompare().addUpdateReliabilityListener(new RmesNotifierListener() {
            public void listen(Object source, String eventName, Map<String,Object> params) {
                // datos actualizados..
                tableModel.fireTableDataChanged();
            }
        });
        
        // Lines on, shapes off; both overloads are overridden so that whichever one is called, the
        // bean at that series index records the label visibility too.
        panelPlot.setRenderer(new XYLineAndShapeRenderer(true, false) {
            public void setSeriesItemLabelsVisible(int serieIndex, Boolean value) {
                // override : actualiza el bean
                super.setSeriesItemLabelsVisible(serieIndex, value);
                context.getContextCompare().getReliabilityBeans().get(serieIndex).setItemLabelVisible(value);
            }
            public void setSeriesItemLabelsVisible(int serieIndex, boolean value) {
                // override : actualiza el bean
                super.setSeriesItemLabelsVisible(serieIndex, value);
                context.getContextCompare().getReliabilityBeans().get(serieIndex).setItemLabelVisible(value);                
            }
        });
    }
    
    /**
     * Setting preferred, minimum and maximum to the same size keeps the vertical BoxLayout from
     * stretching the button.
     */
    private void initButton(JButton button, int w, int h) {
        button.setMargin(new Insets(2,2,2,2));
        button.setPreferredSize(new Dimension(w,h));
        button.setMinimumSize(new Dimension(w,h));
        button.setMaximumSize(new Dimension(w,h));        
    }
    
    // Para indicar el estilo
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
    }    

//  ------------------------------------------------------------------------------
//  *** clase para mostrar el numero de la serie
    private class Id {
        
    }
    
//  ------------------------------------------------------------------------------
//  *** clase converter para el id
    private class IdConverter extends AConverter<Integer> {
        /**
         * Two-digit pattern: id 7 shows as "07", id 12 as "12".
         */
        private DecimalFormat df = new DecimalFormat("00");
        public String format(Integer value) {
            // Null and -1 both show as empty; -1 marks a bean that has not yet been given an id by
            // the refresh action.
            return value!=null?value!=-1?df.format(value):"":"" ;
        }
        public Integer parse(String text) throws ParseException {
            // Display-only converter; cells are never edited through text, so parsing returns
            // null.
            return null;
        }        
    }
   
//  ------------------------------------------------------------------------------
//  *** clase converter que no muestra texto
    private class EmptyConverter extends AConverter<Object> {
        /**
         * Used for the color column, whose content is the background rather than text.
         */
        public String format(Object value) {
            return "";
        }
        public Object parse(String text) throws ParseException {
            return null;
        }
    }
 
//  ------------------------------------------------------------------------------
//  *** clase renderer generica a usar con clase converter
    private class RmesTableCellRenderer implements TableCellRenderer {

        private JLabel label;
        private Border borderDefault = UIManager.getLookAndFeel().getDefaults().getBorder("TextField.border");
        /**
         * Reads table in a field initializer, so instances can only be created after
         * initComponents has built the table.
         */
        private Border borderSelected = new LineBorder(table.getSelectionBackground());
        private IConverter converter;

        public RmesTableCellRenderer(IConverter converter) {
            this.converter = converter;
            label = new JLabel();
            label.setOpaque(true);
            label.setBackground(Color.WHITE);
            // Overwrites the look-and-feel border read above with the label's own border, which
            // becomes the unselected look.
            borderDefault = label.getBorder();
        }
        
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            String text = converter.format(value);
            Border border = isSelected?borderSelected:borderDefault;
            label.setText(text);
            label.setBorder(border);
            return label;
        }
        
    }
            
    
// ---------------------------------------------------------------------------------------
// CLASE LABEL GENERATOR

    private class LabelGenerator extends StandardXYItemLabelGenerator {

        /**
         * Returns the bean's series name for exactly one point, the one whose item index equals
         * the bean's label position, and an empty string for every other point. With 51 points per
         * series, position 25 puts the name at the 26th point, x = xmin + 25 * step.
         */
        public String generateLabel(XYDataset dataset, int series, int item) {
            HRPanelCompareBean bean = context.getContextCompare().getReliabilityBeans().get(series);
            if (item == bean.getItemLabelPosition()) {
                return bean.getSerieName();
            }
            return "";
        }
    }

    /**
     * Reads straight from the context list on every call, so any change to that list shows after a
     * fire method is called.
     */
    private class TableModel extends AbstractTableModel {

        /**
         * Column order here fixes the numbers used by getColumnClass, getValueAt, the mouse
         * handlers and the width settings.
         */
        private String columnNames[] = {"ID", "Color", "Etiqueta", "Posicion", Keys.get("Subsistema"), Keys.get("Intervalo"), Keys.get("Distribucion")};

        public TableModel() {
        }

        public List<HRPanelCompareBean> getBeans() {
            return context.getContextCompare().getReliabilityBeans();
        }

        public int getRowCount() {
            return context.getContextCompare().getReliabilityBeans().size();
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            return columnNames[column];
        }

        /**
         * The classes returned here choose the default renderers registered in initValues: Id,
         * Color, Boolean, Integer, and String for the three text columns.
         */
        public Class<?> getColumnClass(int column) {
            switch (column) {
                case 0:
                    return Id.class;
                case 1:
                    return Color.class;
                case 2:
                    return Boolean.class;
                case 3:
                    return Integer.class;
                default:
                    return String.class;
            }
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            HRPanelCompareBean bean = context.getContextCompare().getReliabilityBeans().get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return bean.getId();
                case 1:
                    return bean.getColor();
                case 2:
                    return bean.getItemLabelVisible();
                case 3:
                    return bean.getItemLabelPosition();
                case 4:
                    return bean.getSubsystem();
                case 5:
                    return bean.getInterval();
                case 6:
                    return bean.getDistribution();
            }
            // Reached only for a column index outside 0 to 6.
            return "";
        }
    }
    

//   ================================================================================
//   ACCIONES       

    private class AddAction extends AbstractAction {
        public AddAction() {
            putValue(Action.NAME, "+");
            putValue("ToolTipText", Keys.get("Agregar"));
        }
        public void actionPerformed(ActionEvent e) {
            // Caps the comparison at 100 curves; at 100 or more a warning is shown and no dialog
            // opens.
            if( context.getContextCompare().getReliabilityBeans().size() >= 100 ) {
                Utilities.showWarn(window, Keys.get("No_posible_agregar_mas_curvas_para_comparar"));
                return;
            }
            HRPanelCompareReliabilityEditDialog dialog = new HRPanelCompareReliabilityEditDialog(window);
            dialog.setContext(context);
            dialog.updateForm();           
            dialog.showMe();
            // Checked after showMe returns; a cancelled dialog adds nothing.
            if( dialog.isOk() ) {
                HRPanelCompareBean bean = dialog.getBean();
                // agrego el bean
                try {
                    // The context may refuse the bean with HRContextCompareException, whose
                    // message is shown as a warning; on success only the table is refreshed, and
                    // the chart waits for the refresh action.
                    context.getContextCompare().addReliabilityBean(bean);
                    // actualizo la tabla
                    tableModel.fireTableDataChanged();
                } catch (HRContextCompareException ex) {
                    Utilities.showWarn(null, ex.getMessage());
                }
            }
        }
    }

    private class RemoveAction extends AbstractAction {
        public RemoveAction() {
            putValue(Action.NAME, "-");
            putValue("ToolTipText", Keys.get("Eliminar"));
        }
        public void actionPerformed(ActionEvent e) {
            int vrows[] = table.getSelectedRows();
            if( vrows.length == 0 ) {
                return;
            }
            // arma la lista con los elementos a eliminar
            List<HRPanelCompareBean> list = new ArrayList<HRPanelCompareBean>();
            for(int i=0;i<vrows.length;i++) {
                int vrow = vrows[i];
                // Converts each view row so the right beans are chosen even when the table view is
                // sorted or filtered.
                int mrow = table.convertRowIndexToModel(vrow);
                list.add(tableModel.getBeans().get(mrow));
            }
            // pide por la confirmacion y elimina
            int option = Utilities.showYesNoQuestion(window, Keys.get("Desea_eliminar_los_elementos_seleccionados"), Keys.Eliminar);
            if( option == JOptionPane.YES_OPTION ) {
                // Removes from the list that getBeans returns; the chart keeps the old series
                // until the next refresh.
                tableModel.getBeans().removeAll(list);
                tableModel.fireTableDataChanged();
            }
        }
    }

    private class UpdateAction extends AbstractAction {
        public UpdateAction() {
            putValue(Action.NAME, "");
            putValue(Action.SMALL_ICON, IconLoader.load("/icons/refresh.png"));
            putValue("ToolTipText", Keys.get("Actualizar"));
        }
        /**
         * Rebuilds the whole chart from the bean list: fills missing bean fields, computes each
         * curve, then adds one series per bean in list order, so series index equals bean index.
         */
        public void actionPerformed(ActionEvent e) {
            // primero borra
            panelPlot.getDataset().removeAllSeries();
            // si esta vacio simplemente no muestra nada
            List<HRPanelCompareBean> beans = tableModel.getBeans();
            if(beans.isEmpty()) {
                // With no beans the chart is simply left empty.
                return ;
            }
            // verifica el id
            int max = -1;
            // New ids start just above the largest existing id. Example: ids {3, -1, -1} give max
            // 4, so the two new beans get 4 and 5; if every id is -1, numbering starts at 0.
            for(HRPanelCompareBean bean : beans) {
                max = Math.max(max, bean.getId() );
            }
            max ++;
            // verifica los colores
            Color[] colors = ColorSpectrumFactory.createColors( beans.size());
            for(int i=0;i<beans.size();i++) {
                HRPanelCompareBean bean = beans.get(i);
                if( bean.getId() == -1) bean.setId(max++);
                if( bean.getColor() == null ) bean.setColor(colors[i]);
                if( bean.getItemLabelVisible() == null) bean.setItemLabelVisible(false);
            }

            // calcula la confiabilidad de cada serie
            double xmin = 0.0;
            double xmax = 0.0;
            for(HRPanelCompareBean bean : beans) {
                // distribucion
                ARmesDistribution distribution;
                // A gamma of exactly 0 selects the two-parameter Weibull; any other gamma uses the
                // three-parameter form with that gamma.
                if( bean.getGamma() == 0) {
                    distribution = new RmesWeibull(bean.getAlpha(), bean.getBeta());
                } else {
                    distribution = new RmesWeibull3P(bean.getAlpha(), bean.getBeta(), bean.getGamma());
                }
                // confiabilidad
                ReliabilityFunction reliability = new ReliabilityFunction( distribution );
                // calculo el tiempo final
                double tf = RInvFunction.calculateTf(reliability);
                // guarda esto
                bean.setReliability(reliability);
                bean.setTf(tf);
                // actualiza el minimo y maximo del tiempo
                xmin = Math.max(xmin, bean.getGamma() );
                xmax = Math.max(xmax, tf);
            }
            // pinta cada serie
            // define las coordenadas
            int points = 50;
            // 50 intervals give 51 points per series (j = 0 to 50). Example: xmin 0 and xmax 1000
            // give step 20, sampling x = 0, 20, ..., 1000.
            double step = (xmax - xmin) / points;
            // pinta
            int serieIndex = 0;
            for (HRPanelCompareBean bean : beans) {
                XYSeries serie = new XYSeries(bean.getSerieName());
                for (int j = 0; j <= points; j++) {
                    double x = step * j + xmin;
                    double y = bean.getReliability().getValueAt(x);
                    serie.add(x, y);
                }
                panelPlot.getDataset().addSeries(serie);
                // pinto
                panelPlot.getRenderer().setSeriesPaint( serieIndex,  bean.getColor());
                // Goes through the renderer override, which also writes the flag back to the bean
                // at this index.
                panelPlot.getRenderer().setSeriesItemLabelsVisible(serieIndex, bean.getItemLabelVisible());
                panelPlot.getRenderer().setSeriesItemLabelGenerator(serieIndex, labelGenerator);
                // incrementa el indice de serie
                serieIndex++;
            }
            // actualiza la tabla
            tableModel.fireTableDataChanged();
        }
    }


    private class EditAction extends AbstractAction {
        public EditAction() {
            putValue(Action.NAME, Keys.Editar);
        }
        /**
         * Edits the bean at the selected row; nothing happens when no row is selected.
         */
        public void actionPerformed(ActionEvent e) {
            // determino el elemento seleccionado
            int vrow = table.getSelectedRow();
            if(vrow == -1) {
                return;
            }
            int mrow = table.convertRowIndexToModel(vrow);
            HRPanelCompareBean selectedBean = tableModel.getBeans().get(mrow);
            // muestro el dialogo de edicion
            HRPanelCompareReliabilityEditDialog dialog = new HRPanelCompareReliabilityEditDialog(window);
            dialog.setContext(context);
            // Unlike AddAction, the form is filled from the selected bean.
            dialog.updateForm(selectedBean);
            dialog.showMe();
            if( dialog.isOk() ) {
                HRPanelCompareBean bean = dialog.getBean();
                // actualizo el bean
                selectedBean.setSubsystem(bean.getSubsystem());
                selectedBean.setInterval(bean.getInterval());
                selectedBean.setAlpha(bean.getAlpha());
                selectedBean.setBeta(bean.getBeta());
                selectedBean.setGamma(bean.getGamma());
                // actualizo la tabla
                tableModel.fireTableDataChanged();
            }
        }
    }
    
    

    
// ==============================================================================
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The plot area sits in the top of a vertical split and the table with its button column
        // in the bottom; the plot itself is added later by initValues.
        panelContentArea = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelPlotArea = new javax.swing.JPanel();
        panelTableArea = new javax.swing.JPanel();
        scrollTAble = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelTableButtonsArea = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        buttonUpdate = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelContentArea.setLayout(new java.awt.BorderLayout());

        // Gives the chart about 300 pixels of height before the table starts.
        split.setDividerLocation(300);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        split.setTopComponent(panelPlotArea);

        panelTableArea.setLayout(new java.awt.BorderLayout());

        // Placeholder model only; initValues replaces it with TableModel.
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
        scrollTAble.setViewportView(table);

        panelTableArea.add(scrollTAble, java.awt.BorderLayout.CENTER);

        // Add, remove and refresh buttons are stacked vertically along the table's trailing edge;
        // their text and size are reset by initValues.
        panelTableButtonsArea.setLayout(new javax.swing.BoxLayout(panelTableButtonsArea, javax.swing.BoxLayout.PAGE_AXIS));

        buttonAdd.setText("+");
        panelTableButtonsArea.add(buttonAdd);

        buttonRemove.setText("-");
        panelTableButtonsArea.add(buttonRemove);

        buttonUpdate.setText("e");
        panelTableButtonsArea.add(buttonUpdate);

        panelTableArea.add(panelTableButtonsArea, java.awt.BorderLayout.LINE_END);

        split.setRightComponent(panelTableArea);

        panelContentArea.add(split, java.awt.BorderLayout.CENTER);

        add(panelContentArea, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents



    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JPanel panelContentArea;
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JPanel panelTableButtonsArea;
    private javax.swing.JScrollPane scrollTAble;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
        
}
