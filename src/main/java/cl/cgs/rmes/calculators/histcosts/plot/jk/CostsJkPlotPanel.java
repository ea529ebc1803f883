/*
 * Shows a scatter of intervention cost against opportunity cost on natural-log axes, with one
 * series per point, four quadrant labels, two limit markers and iso curves, above a table of the
 * same points that can be sorted and searched. updateForm clears the view and then calls
 * updateJackKnife, which swaps in the dataset and builds a fresh point renderer. The table model,
 * the item label generator and every handler read the shared jkDataset and jkRenderer fields, so
 * model row i, renderer series i and dataset point i must stay aligned. Table actions convert view
 * rows to model rows before changing visibility or color or removing points, then refresh the
 * table. fillReport exports the chart as an image, followed by the table columns from the name
 * column onward.
 */
package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.calculators.jackknife.JackKnifeAnnotationPlotChangeListener;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCategoryComparator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.comparator.BooleanComparator;
import cl.cgs.rmes.utilities.comparator.ColorComparator;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.isocurves.IsoCurvesCreator;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

/**
 * Panel holding the chart and the points table. The constructor builds the widgets first, because
 * initi18NResources and initValues configure them.
 */
public class CostsJkPlotPanel extends javax.swing.JPanel {

    /**
     * Dataset currently plotted and listed. Only updateJackKnife replaces it. Its series count is
     * the table's row count, and series i is point i.
     */
    private JackKnifeDataset jkDataset;
    /**
     * Renderer for dataset 0. updateJackKnife builds a new one for each dataset, so paints and
     * visibility set on an older instance do not carry over.
     */
    private XYLineAndShapeRenderer jkRenderer;
    /**
     * Series produced by the iso curve creator. They are drawn as dataset 1 and emptied by clear.
     */
    private XYSeriesCollection isoDataset;
    private XYLineAndShapeRenderer isoRenderer;
    private IsoCurvesCreator creator;
    /**
     * Vertical line at the dataset's x log limit. Its text is drawn by xMarkerLabel rather than by
     * the marker's own label.
     */
    private ValueMarker xMarker;
    private XYTextAnnotation xMarkerLabel;
    private ValueMarker yMarker;
    /**
     * Quadrant captions. They are placed at (0,0) here and moved by the annotation plot change
     * listener registered in initValues.
     */
    private XYTextAnnotation xytBajoControl;
    private XYTextAnnotation xytCronico;
    private XYTextAnnotation xytAgudo;
    private XYTextAnnotation xytAgudoCronico;
    private XYPlot plot;
    private JFreeChart chart;
    private TextTitle intervalTitle;
    private ChartPanel chartPanel;
    private String codeTitle;
    private String nameTitle;
    private TableElementsModel tableElementsModel;
    private TableRowSorter rowSorter;
    /**
     * When true, table column 2 and the chart item labels show point codes instead of names. It is
     * set from the label combo, where index 1 means code.
     */
    private boolean codeFlag = false;
    private Insets margin = new Insets(2, 4, 2, 4);
    private boolean splitState = true;
    /**
     * Owner for the color chooser and the chart dialogs. It is null when the no-argument
     * constructor is used.
     */
    private Window parent;

    /**
     * Uses no owner window and the localized "Codigo" and "Nombre" texts as titles.
     */
    public CostsJkPlotPanel() {
        this(null, Keys.get("Codigo"), Keys.get("Nombre"));
    }

    /**
     * The order matters: initComponents creates every widget, initi18NResources sets their texts,
     * and initValues installs the chart, the model and the listeners that use them.
     */
    public CostsJkPlotPanel(Window Parent, String codeTitle, String nameTitle) {
        parent = Parent;
        this.codeTitle = codeTitle;
        this.nameTitle = nameTitle;
        initComponents();
        initi18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents, such as "<Buscar>" and "<Label>", with
     * localized ones.
     */
    private void initi18NResources() {
        labelSearch.setText(Keys.get("Buscar"));

        textSearch.setToolTipText(Keys.get("Buscar_Subsistema"));
        buttonCheck.setToolTipText(Keys.get("Chequear_los_elementos_seleccionados_de_la_tabla"));
        buttonUncheck.setToolTipText(Keys.get("Deschequear_los_elementos_seleccionados_de_la_tabla"));
        buttonRemove.setToolTipText(Keys.get("Eliminar_los_elementos_seleccionados_de_la_tabla"));

        checkItemLabels.setText(Keys.Etiquetas);
    }

    /**
     * Builds the chart and wires the table. The plot and markers must exist before updateJackKnife
     * sets marker values, and the placeholder dataset it installs makes jkDataset and jkRenderer
     * non-null before the table model and listeners read them.
     */
    private void initValues() {
        buttonCheck.setMargin(margin);
        buttonUncheck.setMargin(margin);
        buttonRemove.setMargin(margin);
        buttonRemove.setPreferredSize(new Dimension(26, 25));

        plot = new XYPlot();
        NumberAxis domainAxis = new NumberAxis(Keys.get("Costo_de_Intervencion") + " [$] (Ln)");
        // Axis values are natural logs of costs. With automatic ranging they stay near the data
        // instead of being stretched to include zero.
        domainAxis.setAutoRangeIncludesZero(false);
        plot.setDomainAxis(domainAxis);
        NumberAxis rangeAxisBars = new NumberAxis(Keys.get("Costo_de_Oportunidad") + " [$] (Ln)");
        rangeAxisBars.setAutoRangeIncludesZero(false);
        plot.setRangeAxis(0, rangeAxisBars);

        // Placeholder position; updateJackKnife moves it to the dataset's x log limit.
        xMarker = new ValueMarker(0.0);
        xMarker.setLabelOffset(new RectangleInsets(10, 0, 0, 0));
        xMarker.setStroke(new BasicStroke(1.1f));
        plot.addDomainMarker(xMarker);
        xMarkerLabel = new XYTextAnnotation("", 0.0, 0.0);
        xMarkerLabel.setRotationAnchor(TextAnchor.BASELINE_RIGHT);
        xMarkerLabel.setTextAnchor(TextAnchor.BASELINE_RIGHT);
        // A rotation of about minus a quarter turn in radians, so the label runs vertically beside
        // the x marker line.
        xMarkerLabel.setRotationAngle(-1.57D);
        plot.addAnnotation(xMarkerLabel);

        yMarker = new ValueMarker(0.0);
        // The y marker keeps its own label, offset inside the plot, unlike the x marker, which
        // uses a separate annotation.
        yMarker.setLabelOffset(new RectangleInsets(10, 75, 30, 30));
        yMarker.setStroke(new BasicStroke(1.1f));
        plot.addRangeMarker(yMarker);

        // Each quadrant caption is anchored at a different corner (bottom-left, bottom-right,
        // top-left, top-right), so it grows away from its anchor point.
        xytBajoControl = new XYTextAnnotation(JackKnifeCategory.BAJO_CONTROL.getName(), 0, 0);
        xytBajoControl.setTextAnchor(TextAnchor.BOTTOM_LEFT);
        xytBajoControl.setFont(xytBajoControl.getFont().deriveFont(Font.BOLD));
        // Adding without notification avoids firing a plot change while the chart is still being
        // assembled.
        plot.addAnnotation(xytBajoControl, false);

        // Installs an empty dataset and renderer as series 0, so every later reader has non-null
        // values before updateForm supplies real data.
        updateJackKnife(new JackKnifeDataset());

        isoDataset = new XYSeriesCollection();
        // Lines without shapes for the iso curves, in contrast with the shape-only point renderer
        // built in updateJackKnife.
        isoRenderer = new XYLineAndShapeRenderer(true, false);
        plot.setDataset(1, isoDataset);
        plot.setRenderer(1, isoRenderer);

        creator = new IsoCurvesCreator(new CostsIsoFunction(), isoDataset, isoRenderer);
        // FORWARD draws dataset 0 (the points) first and dataset 1 (the iso curves) after it.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        xytCronico = new XYTextAnnotation(JackKnifeCategory.CRONICO.getName(), 0, 0);
        xytCronico.setTextAnchor(TextAnchor.BOTTOM_RIGHT);
        xytCronico.setFont(xytCronico.getFont().deriveFont(Font.BOLD));
        plot.addAnnotation(xytCronico, false);

        xytAgudo = new XYTextAnnotation(JackKnifeCategory.AGUDO.getName(), 0, 0);
        xytAgudo.setTextAnchor(TextAnchor.TOP_LEFT);
        xytAgudo.setFont(xytAgudo.getFont().deriveFont(Font.BOLD));
        plot.addAnnotation(xytAgudo, false);

        xytAgudoCronico = new XYTextAnnotation(JackKnifeCategory.AGUDO_CRONICO.getName(), 0, 0);
        xytAgudoCronico.setTextAnchor(TextAnchor.TOP_RIGHT);
        xytAgudoCronico.setFont(xytAgudoCronico.getFont().deriveFont(Font.BOLD));
        plot.addAnnotation(xytAgudoCronico, false);

        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);
        // With one series per point, a legend would list every point, so colors are shown in the
        // table's color column instead.
        chart.removeLegend();

        chartPanel = new ChartPanel(chart);
        // Caps the drawing buffer size. Beyond 1920x1080 the chart is scaled rather than redrawn
        // at full size.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        // Adds dialogs for series, axes and options to the chart's right-click menu, owned by
        // parent.
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(parent, chart));
        popupMenu.add(new RmesChartPanelAxisDialogAction(parent, chart));
        popupMenu.add(new RmesChartPanelOptionsDialogAction(parent, chart));
        panelPlotArea.add(chartPanel);

        // The listeners below reposition these annotations on each plot change. With notification
        // off, those moves do not fire further change events.
        xytBajoControl.setNotify(false);
        xytCronico.setNotify(false);
        xytAgudo.setNotify(false);
        xytAgudoCronico.setNotify(false);
        xMarkerLabel.setNotify(false);

        // Moves the four quadrant captions whenever the plot changes, for example on a zoom or an
        // axis edit.
        plot.addChangeListener(new JackKnifeAnnotationPlotChangeListener(plot, xytBajoControl, xytCronico, xytAgudo, xytAgudoCronico));

        plot.addChangeListener(new PlotChangeListener() {
            @Override
            public void plotChanged(PlotChangeEvent pce) {
                // Puts the vertical x marker label just left of the marker line, at the top of the
                // visible range.
                double xlogLimit = jkDataset.getXlogLimit();
                NumberAxis domain = (NumberAxis) plot.getDomainAxis();
                double x0 = domain.getLowerBound();
                double x1 = domain.getUpperBound();
                NumberAxis range = (NumberAxis) plot.getRangeAxis();
                double y0 = range.getLowerBound();
                double y1 = range.getUpperBound();
                // The offset is 1% of the visible domain width. For example, a domain of 2 to 12
                // gives 0.1, so a limit of 7 puts the label at x = 6.9 and y at the range's upper
                // bound.
                double rate = (x1 - x0) * 0.01;
                xMarkerLabel.setX(xlogLimit - rate);
                xMarkerLabel.setY(y1);
            }
        });

        // Replaces the placeholder model from initComponents. The renderer and editor are
        // registered for Object.class, so they handle every column.
        tableElementsModel = new TableElementsModel();
        tableElements.setModel(tableElementsModel);
        tableElements.setDefaultRenderer(Object.class, new TableElementsRenderer());
        tableElements.setDefaultEditor(Object.class, new TableElementsEditor());

        // Seven widths, one per column: check, color, name, quadrant, total, intervention,
        // opportunity.
        TableUtilities.configure(tableElements, new int[]{20, 20, 150, 73, 110, 110, 110});
        TableUtilities.setDefaultActions(tableElements);

        // Reads the popup menu after TableUtilities.setDefaultActions. The items appended below
        // act only on the selected rows.
        JPopupMenu popup = tableElements.getComponentPopupMenu();
        popup.addSeparator();
        popup.add(new SimpleAction(Keys.get2("Chequear")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Sets both the point's flag and the renderer's series visibility. The removal
                // handlers rebuild renderer visibility from the point flag, so the two must agree.
                int rows[] = tableElements.getSelectedRows();
                if (rows.length > 0) {
                    for (int i = 0; i < rows.length; i++) {
                        int vindex = rows[i];
                        int mindex = tableElements.convertRowIndexToModel(vindex);
                        CostsJkPlotPoint point = jkDataset.getPoint(mindex);
                        point.setVisible(true);
                        jkRenderer.setSeriesVisible(mindex, true);
                    }
                    tableElementsModel.fireTableDataChanged();
                }
            }
        });
        popup.add(new SimpleAction(Keys.get2("Deschequear")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                int rows[] = tableElements.getSelectedRows();
                if (rows.length > 0) {
                    for (int i = 0; i < rows.length; i++) {
                        int vindex = rows[i];
                        int mindex = tableElements.convertRowIndexToModel(vindex);
                        CostsJkPlotPoint point = jkDataset.getPoint(mindex);
                        point.setVisible(false);
                        jkRenderer.setSeriesVisible(mindex, false);
                    }
                    tableElementsModel.fireTableDataChanged();
                }
            }
        });
        // Removes the selected points. Because updateJackKnife creates a new renderer, series
        // paints are collected first and reapplied after the dataset shrinks.
        popup.add(new SimpleAction(Keys.get2("Quitar")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                int rows[] = tableElements.getSelectedRows();
                if (rows.length > 0) {
                    int delete[] = new int[rows.length];
                    for (int i = 0; i < rows.length; i++) {
                        delete[i] = tableElements.convertRowIndexToModel(rows[i]);
                    }
                    List<Paint> paints = new ArrayList<Paint>();
                    for (int i = 0; i < jkDataset.getSeriesCount(); i++) {
                        paints.add(jkRenderer.lookupSeriesPaint(i));
                    }
                    // Sorting ascending lets each removal be corrected by the count of earlier
                    // removals. For example, model rows {5, 2} become {2, 5}: row 2 is removed,
                    // then 5 - 1 = 4, which is where the old row 5 now sits.
                    Arrays.sort(delete);
                    for (int i = 0; i < delete.length; i++) {
                        int pointIndex = delete[i] - i;
                        jkDataset.remove(pointIndex);
                        // Removes the same index from paints, so the remaining colors stay matched
                        // to their points.
                        paints.remove(pointIndex);
                    }
                    // Recomputes the dataset's derived values after removal, then rebinds it so
                    // the markers and the renderer reflect the smaller set.
                    jkDataset.reprocess();
                    updateJackKnife(jkDataset);
                    for (int i = 0; i < paints.size(); i++) {
                        jkRenderer.setSeriesPaint(i, paints.get(i));
                        jkRenderer.setSeriesVisible(i, jkDataset.getPoint(i).isVisible());
                    }
                    tableElementsModel.fireTableDataChanged();
                    // The crosshair may have been on a removed point, so it is hidden.
                    plot.setDomainCrosshairVisible(false);
                    plot.setRangeCrosshairVisible(false);
                }
            }
        });

        // A left click on column 1 (color) opens a color chooser seeded with the series paint.
        // Cancelling returns null and leaves the color unchanged.
        tableElements.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int vrow = tableElements.getSelectedRow();
                int vColumn = tableElements.getSelectedColumn();

                if (SwingUtilities.isLeftMouseButton(e) && vColumn == 1 && vrow >= 0) {
                    int mrow = tableElements.convertRowIndexToModel(vrow);
                    Color currentColor = (Color) jkRenderer.getSeriesPaint(mrow);
                    Color newColor = JColorChooser.showDialog(parent, "Color", currentColor);
                    if (newColor != null) {
                        UpdateColor(mrow, newColor);
                    }
                }
            }
        });

        // Also runs on every left click, after or alongside the color listener. It places the
        // crosshair on the clicked row's point in log space.
        tableElements.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && tableElements.getSelectedRow() >= 0) {
                    int vrow = tableElements.convertRowIndexToModel(tableElements.getSelectedRow());
                    CostsJkPlotPoint point = jkDataset.getPoint(vrow);

                    // The axes show natural logs, and a zero cost has no finite logarithm, so such
                    // points hide the crosshair instead.
                    if (point.getX() != 0 && point.getY() != 0) {
                        double xlog = Math.log(point.getX());
                        double ylog = Math.log(point.getY());
                        plot.setDomainCrosshairVisible(true);
                        plot.setRangeCrosshairVisible(true);
                        plot.setDomainCrosshairValue(xlog);
                        plot.setRangeCrosshairValue(ylog);
                    } else {
                        plot.setDomainCrosshairVisible(false);
                        plot.setRangeCrosshairVisible(false);
                    }
                }
            }
        });

        // Shows a hand cursor only over the color column, the one column that reacts to a click,
        // and resets it when the mouse leaves the table.
        tableElements.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int columnAtPoint = tableElements.columnAtPoint(e.getPoint());
                if (columnAtPoint == 1) {
                    tableElements.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    tableElements.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                tableElements.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // One comparator per column, matching the types getValueAt returns: Boolean, Color,
        // String, JackKnifeCategory and three Doubles.
        rowSorter = new TableRowSorter<TableElementsModel>(tableElementsModel);
        rowSorter.setComparator(0, BooleanComparator.getInstance());
        rowSorter.setComparator(1, ColorComparator.getInstance());
        rowSorter.setComparator(2, StringComparator.getInstance());
        rowSorter.setComparator(3, JackKnifeCategoryComparator.getInstance());
        rowSorter.setComparator(4, DoubleComparator.getInstance());
        rowSorter.setComparator(5, DoubleComparator.getInstance());
        rowSorter.setComparator(6, DoubleComparator.getInstance());
        tableElements.setRowSorter(rowSorter);

        textSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String text = textSearch.getText();

                // An empty field removes the filter, so every row is shown again.
                if (text.isEmpty()) {
                    rowSorter.setRowFilter(null);
                } else {
                    // Builds a case-insensitive pattern out of one character class per typed
                    // character. For example, "ab" becomes "[aA][bB]".
                    String pattern = "";
                    String toLowerCase = text.toLowerCase();
                    String toUpperCase = text.toUpperCase();
                    for (int i = 0; i < toLowerCase.length(); i++) {
                        char lc = toLowerCase.charAt(i);
                        char up = toUpperCase.charAt(i);
                        // escape symbols so they are matched literally inside the character class
                        String lcs = Character.isLetterOrDigit(lc) ? String.valueOf(lc) : "\\" + lc;
                        String ups = Character.isLetterOrDigit(up) ? String.valueOf(up) : "\\" + up;
                        pattern += ("[" + lcs + ups + "]");
                    }
                    // The filter only looks at column 2, which holds either the name or the code
                    // depending on codeFlag. RowFilter.regexFilter matches with find, so the text
                    // can appear anywhere in that value.
                    rowSorter.setRowFilter(RowFilter.regexFilter(pattern, 2));
                }
                tableElementsModel.fireTableDataChanged();
            }
        });

        // Replaces the "." placeholder texts from initComponents with icons loaded from the
        // classpath.
        buttonCheck.setText("");
        buttonCheck.setIcon(new ImageIcon(getClass().getResource("/icons/check.png")));
        buttonUncheck.setText("");
        buttonUncheck.setIcon(new ImageIcon(getClass().getResource("/icons/uncheck.png")));
        buttonRemove.setText("-");
        buttonRemove.setIcon(null);

        // The item order defines codeFlag: index 0 selects names and index 1 selects codes.
        comboItemLabels.removeAllItems();
        comboItemLabels.addItem(Keys.get("Nombre"));
        comboItemLabels.addItem(Keys.get("Codigo"));

        // Snaps the crosshair to the nearest data item rather than to the exact click position.
        plot.setDomainCrosshairLockedOnData(true);
        plot.setRangeCrosshairLockedOnData(true);
    }

    /**
     * Writes through the model's setValueAt for column 1, which also sets the renderer paint for
     * series i.
     */
    private void UpdateColor(int i, Color color) {
        tableElementsModel.setValueAt(color, i, 1);
        jkRenderer.setSeriesPaint(i, color);
    }

    /**
     * Empties the dataset and resets the subtitles, markers, quadrant captions, iso curves and
     * search text. The plot and its renderers stay in place for the next updateForm.
     */
    public void clear() {
        jkDataset.clear();
        chart.clearSubtitles();
        chart.fireChartChanged();
        xMarker.setValue(0);
        xMarker.setLabel("");
        yMarker.setValue(0);
        yMarker.setLabel("");
        xytBajoControl.setText("");
        xytCronico.setText("");
        xytAgudo.setText("");
        xytAgudoCronico.setText("");
        isoDataset.removeAllSeries();
        tableElementsModel.fireTableDataChanged();
        textSearch.setText("");
    }

    /**
     * Always clears first. A null interval therefore leaves an empty chart.
     */
    public void updateForm(JackKnifeDataset dataset, String title, IInterval interval) {
        clear();

        if (interval == null) {
            return;
        }

        // The title is set only when an interval is present.
        chart.setTitle(title);
        // The previous interval subtitle is replaced, so only the current interval is shown.
        if (intervalTitle != null) {
            chart.removeSubtitle(intervalTitle);
        }
        intervalTitle = new TextTitle(IntervalUtilities.toString(interval));
        chart.addSubtitle(intervalTitle);
        // Binds the new dataset before setting the captions and iso curves, because both use its
        // values.
        updateJackKnife(dataset);

        // Restores the quadrant captions that clear blanked.
        xytBajoControl.setText(JackKnifeCategory.BAJO_CONTROL.getName());
        xytCronico.setText(JackKnifeCategory.CRONICO.getName());
        xytAgudo.setText(JackKnifeCategory.AGUDO.getName());
        xytAgudoCronico.setText(JackKnifeCategory.AGUDO_CRONICO.getName());

        // Passes the dataset's log extents to the creator, which was built over isoDataset and
        // isoRenderer.
        double xlogMin = dataset.getXlogMin();
        double xlogMax = dataset.getXlogMax();
        double ylogMin = dataset.getYlogMin();
        double ylogMax = dataset.getYlogMax();
        creator.updateLog(xlogMin, xlogMax, ylogMin, ylogMax);

        tableElementsModel.fireTableDataChanged();
    }

    /**
     * Makes dataset the current one and rebuilds the point renderer. Any series paint or
     * visibility set earlier is lost, so callers that need to keep them must reapply them
     * afterward.
     */
    private void updateJackKnife(JackKnifeDataset dataset) {
        jkDataset = dataset;
        plot.setDataset(0, jkDataset);

        // Places the markers at the dataset's log limits on each axis.
        xMarker.setValue(dataset.getXlogLimit());
        xMarkerLabel.setText(Keys.get("Costo_Intervencion_Promedio"));

        yMarker.setValue(dataset.getYlogLimit());
        yMarker.setLabel(Keys.get("Costo_Oportunidad_Promedio"));

        jkRenderer = new XYLineAndShapeRenderer(false, true);
        // Copies the checkbox state, so label visibility carries over to each new renderer.
        jkRenderer.setBaseItemLabelsVisible(checkItemLabels.isSelected());
        // Item labels are produced per series, one point per series. They read jkDataset and
        // codeFlag when labels are drawn, so changing the combo only needs a redraw.
        jkRenderer.setBaseItemLabelGenerator(new XYItemLabelGenerator() {
            @Override
            public String generateLabel(XYDataset dataset, int serie, int item) {
                CostsJkPlotPoint point = jkDataset.getPoint(serie);
                return (codeFlag ? point.getCode() : point.getName());
            }
        });
        plot.setRenderer(0, jkRenderer);

        // Stores each point's legend item as built from this renderer. buttonRemoveActionPerformed
        // later restores shape and fill paint from it after indices shift.
        List<CostsJkPlotPoint> points = dataset.getPoints();
        for (int i = 0; i < points.size(); i++) {
            CostsJkPlotPoint point = points.get(i);
            LegendItem item = jkRenderer.getLegendItem(0, i);
            point.setLegendItem(item);
            // A 10-pixel circle centered on the data point.
            jkRenderer.setSeriesShape(i, new Ellipse2D.Double(-5, -5, 10, 10));
        }
    }

    /**
     * 0 shows names and 1 shows codes, following the combo order set in initValues.
     */
    public void setItemLabelsType(int type) {
        comboItemLabels.setSelectedIndex(type);
    }

    /**
     * JCheckBox.setSelected does not fire action events, so the current renderer keeps its setting
     * until updateJackKnife builds the next one from the box state.
     */
    public void setItemLabelsVisible(boolean visible) {
        checkItemLabels.setSelected(visible);
    }

    /**
     * Appends the chart image and then a table of the point data to the report.
     */
    public void fillReport(ExportableReport report) {
        //graph
        Dimension size = chartPanel.getSize();
        // Falls back to 600x400 when no size is available.
        if (size == null) {
            size = new Dimension(600, 400);
        }
        // TYPE_INT_BGR has no alpha channel. The chart's white background fills the image.
        BufferedImage biChart = chart.createBufferedImage(size.width, size.height, BufferedImage.TYPE_INT_BGR, null);
        report.addExportableObject(ExportableImageCreator.create(biChart));

        StringCellManager strManager = new StringCellManager();
        DoubleCellManager dblManager = new DoubleCellManager(2, false);

        //table
        ExportableTable exportableTable = new ExportableTable("");
        ExportableRow erow = new ExportableRow("");

        //header
        int columnCount = tableElementsModel.getColumnCount();
        // Starts at column 2, which skips the check and color columns in both the header and the
        // data rows.
        for (int col = 2; col < columnCount; col++) {
            erow.addExportableCell(new ExportableDataCell(tableElementsModel.getColumnName(col), strManager));
        }
        exportableTable.addExportableRow(erow);

        //data
        int rowCount = tableElementsModel.getRowCount();
        // Walks model rows, so every point is exported, including rows hidden by the search filter
        // and unchecked points, in dataset order rather than the sorted order.
        for (int row = 0; row < rowCount; row++) {
            erow = new ExportableRow("");
            for (int col = 2; col < columnCount; col++) {
                Object value = tableElementsModel.getValueAt(row, col);
                //first 2 columns are string
                if (col != 2 && col != 3) {
                    erow.addExportableCell(new ExportableDataCell(value, dblManager));
                } else {
                    erow.addExportableCell(new ExportableDataCell(value, strManager));
                }
            }
            exportableTable.addExportableRow(erow);
        }
        report.addExportableObject(exportableTable);
    }

    /**
     * Exposes jkDataset as rows, reading it live. It must be refreshed with fireTableDataChanged
     * after any change to the dataset or to codeFlag.
     */
    private class TableElementsModel extends EditableTableModel {

        /**
         * The two blank headers belong to the check and color columns. Column 2 keeps the name
         * title even when codes are shown.
         */
        private final String colNames[] = new String[]{
                "",
                "",
                nameTitle,
                Keys.get("Cuadrante"),
                Keys.get("Total") + " [$]",
                Keys.get("Intervencion") + " [$]",
                Keys.get("Oportunidad") + " [$]"
        };

        @Override
        public int getRowCount() {
            return jkDataset.getSeriesCount();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        /**
         * Only the check column can be edited in place. Colors change through the click handler,
         * which calls setValueAt directly.
         */
        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // The row index is a model index and equals the dataset's point and series index.
            CostsJkPlotPoint point = jkDataset.getPoint(rowIndex);
            switch (columnIndex) {
                case 0:
                    return point.isVisible();
                case 1:
                    // The color comes from the renderer, not from the point, so it reflects
                    // UpdateColor and the paints restored after removal.
                    return jkRenderer.getSeriesPaint(rowIndex);
                case 2:
                    return codeFlag ? point.getCode() : point.getName();
                case 3:
                    return point.getCategory();
                case 4:
                    return point.getTotalCost();
                case 5:
                    // Columns 5 and 6 hold the raw costs. Logs are taken only when placing the
                    // crosshair.
                    return point.getX();
                case 6:
                    return point.getY();
                default:
                    throw new RuntimeException("columna no soportada: " + columnIndex);
            }
        }

        /**
         * Column 0 updates both the point flag and the renderer series, then notifies listeners
         * for that row's color cell. Column 1 sets the series paint. Other columns are ignored.
         */
        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {
                CostsJkPlotPoint point = jkDataset.getPoint(row);
                point.setVisible((Boolean) value);
                jkRenderer.setSeriesVisible(row, (Boolean) value);
                fireTableCellUpdated(row, 1);
            }
            if (column == 1) {
                jkRenderer.setSeriesPaint(row, (Paint) value);
            }
        }
    }

    /**
     * Renders each model column by index, using the factory's label and check components.
     */
    private class TableElementsRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel label;
            switch (column) {
                case 0: {
                    CheckCellRenderer ccr = factory.getCheck(SwingConstants.CENTER);
                    return ccr.getComponent((Boolean) value, isSelected);
                }
                case 1: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.CENTER);
                    label = (JLabel) lcr.getComponent("", isSelected);
                    // The color cell is an empty label whose background is the series paint.
                    label.setBackground((Color) value);
                    return label;
                }
                case 2: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
                    label = (JLabel) lcr.getComponent(value.toString(), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 3: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.CENTER);
                    // The quadrant column shows the category symbol, while sorting uses the
                    // category comparator.
                    label = (JLabel) lcr.getComponent(((JackKnifeCategory) value).getSymbol(), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 4: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    // Costs are right-aligned and formatted with RmesNumberFormat, using 0 as the
                    // first argument.
                    label = (JLabel) lcr.getComponent(RmesNumberFormat.format(0, (Double) value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 5: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    label = (JLabel) lcr.getComponent(RmesNumberFormat.format(0, (Double) value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 6: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    label = (JLabel) lcr.getComponent(RmesNumberFormat.format(0, (Double) value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                default:
                    throw new RuntimeException("columna no soportada: " + column);
            }
        }
    }

    /**
     * Its cases are one column to the left of the model's: case 0 renders a color, case 1 text,
     * case 2 a category and cases 3 to 5 numbers. This matches the table built in getTable, whose
     * column 0 goes through TableUtilities.removeColumn.
     */
    private class TableElementsExportRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel label;
            switch (column) {
                case 0: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.CENTER);
                    label = (JLabel) lcr.getComponent("", isSelected);
                    label.setBackground((Color) value);
                    return label;
                }
                case 1: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
                    label = (JLabel) lcr.getComponent(value.toString(), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 2: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.CENTER);
                    label = (JLabel) lcr.getComponent(((JackKnifeCategory) value).getSymbol(), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 3: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    label = (JLabel) lcr.getComponent(RmesNumberFormat.format(0, (Double) value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 4: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    label = (JLabel) lcr.getComponent(RmesNumberFormat.format(0, (Double) value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 5: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    label = (JLabel) lcr.getComponent(RmesNumberFormat.format(0, (Double) value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                default:
                    throw new RuntimeException("columna no soportada: " + column);
            }
        }
    }

    /**
     * Provides an editor only for the check column. Every other column returns null, which agrees
     * with isCellEditable.
     */
    private class TableElementsEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            switch (column) {
                case 0: {
                    CheckCellEditor cce = factory.getCheck(SwingConstants.CENTER);
                    cce.setImmediate(this);
                    return cce.getComponent((Boolean) value);
                }
                default:
                    return null;
            }
        }

        @Override
        public Object getValue(Component component, int row, int column) {
            switch (column) {
                case 0:
                    // Reads the check state back from the factory's check editor for column 0, the
                    // same one getComponent returned.
                    return factory.getCheck(SwingConstants.CENTER).isSelected();
                default:
                    return null;
            }
        }
    }

    /**
     * Returns the live chart used by this panel, so changes made through it show up on screen.
     */
    public JFreeChart getJKChart() {
        return chart;
    }

    /**
     * Builds a new table that shares this panel's model, rendered for export.
     */
    public JTable getTable() {
        JTable table = new JTable();
        table.setDefaultRenderer(Object.class, new TableElementsExportRenderer());
        table.setModel(tableElements.getModel());
        return TableUtilities.removeColumn(table, 0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout. initValues later replaces several of the placeholder texts and the
        // table model.
        panelOptionsArea = new javax.swing.JPanel();
        panelButtonsArea = new javax.swing.JPanel();
        buttonCheck = new javax.swing.JButton();
        buttonUncheck = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        panelElements = new javax.swing.JPanel();
        scrollMain = new javax.swing.JScrollPane();
        splitMain = new javax.swing.JSplitPane();
        scrollPlotArea = new javax.swing.JScrollPane();
        panelPlotArea = new javax.swing.JPanel();
        panelPlot = new javax.swing.JPanel();
        panelPlotOptions = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        comboItemLabels = new javax.swing.JComboBox<String>();
        checkItemLabels = new javax.swing.JCheckBox();
        panelTableArea = new javax.swing.JPanel();
        panelSearchArea = new javax.swing.JPanel();
        labelSearch = new javax.swing.JLabel();
        textSearch = new javax.swing.JTextField();
        scrollTableElements = new javax.swing.JScrollPane();
        tableElements = new javax.swing.JTable();

        panelOptionsArea.setLayout(new java.awt.BorderLayout());

        buttonCheck.setText(".");
        buttonCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCheckActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonCheck);

        buttonUncheck.setText(".");
        buttonUncheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUncheckActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonUncheck);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonRemove);

        panelOptionsArea.add(panelButtonsArea, java.awt.BorderLayout.WEST);

        panelElements.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 400));
        panelElements.setPreferredSize(new java.awt.Dimension(453, 400));
        panelElements.setLayout(new java.awt.BorderLayout());

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        scrollMain.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        splitMain.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        splitMain.setDividerLocation(500);
        // A vertical split: the "left" component is the plot area at the top, and the "right" one
        // is the table area below, with the divider 500 pixels down.
        splitMain.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPlotArea.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));

        panelPlotArea.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 2000));
        panelPlotArea.setPreferredSize(new java.awt.Dimension(170, 400));
        panelPlotArea.setLayout(new java.awt.BorderLayout());

        panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, javax.swing.BoxLayout.LINE_AXIS));
        panelPlotArea.add(panelPlot, java.awt.BorderLayout.CENTER);

        panelPlotOptions.setLayout(new java.awt.BorderLayout());

        // Placeholder items, replaced in initValues with the name and code entries.
        comboItemLabels.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboItemLabels.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboItemLabelsActionPerformed(evt);
            }
        });
        jPanel3.add(comboItemLabels);

        checkItemLabels.setText("<Label>");
        checkItemLabels.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkItemLabelsActionPerformed(evt);
            }
        });
        jPanel3.add(checkItemLabels);

        panelPlotOptions.add(jPanel3, java.awt.BorderLayout.EAST);

        panelPlotArea.add(panelPlotOptions, java.awt.BorderLayout.SOUTH);

        scrollPlotArea.setViewportView(panelPlotArea);

        splitMain.setLeftComponent(scrollPlotArea);

        panelTableArea.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 2000));
        panelTableArea.setMinimumSize(new java.awt.Dimension(60, 150));
        panelTableArea.setLayout(new java.awt.BorderLayout());

        panelSearchArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSearch.setText("<Buscar>");
        panelSearchArea.add(labelSearch);

        textSearch.setColumns(15);
        panelSearchArea.add(textSearch);

        panelTableArea.add(panelSearchArea, java.awt.BorderLayout.NORTH);

        scrollTableElements.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // Placeholder model; initValues installs TableElementsModel in its place.
        tableElements.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollTableElements.setViewportView(tableElements);

        panelTableArea.add(scrollTableElements, java.awt.BorderLayout.CENTER);

        splitMain.setRightComponent(panelTableArea);

        scrollMain.setViewportView(splitMain);

        add(scrollMain);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Checks every row currently in the view, meaning all rows that pass the search filter, not
     * only the selected ones.
     */
    private void buttonCheckActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonCheckActionPerformed
    {//GEN-HEADEREND:event_buttonCheckActionPerformed
        int n = tableElements.getRowCount();
        for (int i = 0; i < n; i++) {
            // Although named visibleIndex, this holds the model index, which is the one the
            // renderer and dataset use.
            int visibleIndex = tableElements.convertRowIndexToModel(i);
            jkRenderer.setSeriesVisible(visibleIndex, true);
            jkDataset.getPoint(visibleIndex).setVisible(true);
        }
        tableElementsModel.fireTableDataChanged();
    }//GEN-LAST:event_buttonCheckActionPerformed

    private void buttonUncheckActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonUncheckActionPerformed
    {//GEN-HEADEREND:event_buttonUncheckActionPerformed
        int n = tableElements.getRowCount();
        for (int i = 0; i < n; i++) {
            int visibleIndex = tableElements.convertRowIndexToModel(i);
            jkRenderer.setSeriesVisible(visibleIndex, false);
            jkDataset.getPoint(visibleIndex).setVisible(false);
        }
        tableElementsModel.fireTableDataChanged();
    }//GEN-LAST:event_buttonUncheckActionPerformed

    /**
     * Removes the selected points in the same way as the popup's remove item, but keeps the
     * current renderer and restores series shape, paint and visibility from each point's stored
     * legend item.
     */
    private void buttonRemoveActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonRemoveActionPerformed
    {//GEN-HEADEREND:event_buttonRemoveActionPerformed
        int selVisibleRows[] = tableElements.getSelectedRows();
        if (selVisibleRows.length > 0) {
            int delete[] = new int[selVisibleRows.length];
            for (int i = 0; i < selVisibleRows.length; i++) {
                delete[i] = tableElements.convertRowIndexToModel(selVisibleRows[i]);
            }
            Arrays.sort(delete);
            for (int i = 0; i < delete.length; i++) {
                // Subtracts the number of earlier removals, because the delete indices are sorted
                // ascending and each removal shifts later points down by one.
                int pointIndex = delete[i] - i;
                jkDataset.remove(pointIndex);
            }
            int n = jkDataset.getSeriesCount();
            for (int i = 0; i < n; i++) {
                CostsJkPlotPoint point = jkDataset.getPoint(i);
                // After removal, series i belongs to a different point. Its shape and paint are
                // taken from that point's legend item captured in updateJackKnife.
                jkRenderer.setSeriesShape(i, point.getLegendItem().getShape());
                jkRenderer.setSeriesPaint(i, point.getLegendItem().getFillPaint());
                jkRenderer.setSeriesVisible(i, point.isVisible());
            }
            tableElementsModel.fireTableDataChanged();
        }
    }//GEN-LAST:event_buttonRemoveActionPerformed

    /**
     * Applies the checkbox to the current renderer, and updateJackKnife copies it to later ones.
     */
    private void checkItemLabelsActionPerformed(ActionEvent evt)//GEN-FIRST:event_checkItemLabelsActionPerformed
    {//GEN-HEADEREND:event_checkItemLabelsActionPerformed
        jkRenderer.setBaseItemLabelsVisible(checkItemLabels.isSelected());
    }//GEN-LAST:event_checkItemLabelsActionPerformed

    private void comboItemLabelsActionPerformed(ActionEvent evt)//GEN-FIRST:event_comboItemLabelsActionPerformed
    {//GEN-HEADEREND:event_comboItemLabelsActionPerformed
        // Index 1 is the code entry. The chart is redrawn only when item labels are visible, but
        // the table is always refreshed because column 2 switches between name and code.
        codeFlag = (comboItemLabels.getSelectedIndex() == 1);
        if (jkRenderer.getBaseItemLabelsVisible()) {
            chart.fireChartChanged();
        }
        tableElementsModel.fireTableDataChanged();
    }//GEN-LAST:event_comboItemLabelsActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCheck;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JButton buttonUncheck;
    private javax.swing.JCheckBox checkItemLabels;
    private javax.swing.JComboBox<String> comboItemLabels;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JLabel labelSearch;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelElements;
    private javax.swing.JPanel panelOptionsArea;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JPanel panelPlotOptions;
    private javax.swing.JPanel panelSearchArea;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JScrollPane scrollMain;
    private javax.swing.JScrollPane scrollPlotArea;
    private javax.swing.JScrollPane scrollTableElements;
    private javax.swing.JSplitPane splitMain;
    /**
     * Its view rows differ from model rows once rowSorter sorts or filters. Every handler converts
     * with convertRowIndexToModel before indexing jkDataset or jkRenderer.
     */
    private javax.swing.JTable tableElements;
    private javax.swing.JTextField textSearch;
    // End of variables declaration//GEN-END:variables
}
