/*
 * Shows a set of simulated points as an empirical histogram, with a density tab, a cumulative tab
 * and a report tab. The user picks an interval on the density chart and reads its probability, and
 * can export images and tables. The constructor turns the point list into a
 * ContinuousAbsoluteDistribution and a Histogram, then runs its init steps in a fixed order. The
 * shared state is actualLower/actualUpper in real units, with sliders mapped through
 * toReal/toSlider and text fields checked by the checkAndSet methods. The radio buttons, through
 * ComplementaryActionsController, disable one of the three inputs and enable the other two.
 */
package cl.cgs.pos.ide.model.simulation.reportPanel;

import cl.cgs.math.MesChartTheme;
import cl.cgs.math.distributions.continuous.ContinuousAbsoluteDistribution;
import cl.cgs.math.distributions.continuous.Histogram;
import cl.cgs.math.distributions.continuous.HistogramPlotter;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.LowerBoundException;
import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.distributions.exception.ProbabilityException;
import cl.cgs.math.distributions.exception.UpperBoundException;
import cl.cgs.math.distributions.tools.MathTools;
import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.math.fit.FitException;
import cl.cgs.pos.core.tools.POSDistributionChooser;
import cl.cgs.pos.ide.model.simulation.POSReportDialog;
import cl.cgs.pos.utilities.POSNumberFormat;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleInsets;

public class POSScrolledReportPanel extends javax.swing.JPanel {
    
    /**
     * Static and named after POSReportDialog, so debug output from every instance of this panel
     * goes to that dialog's logger.
     */
    private static transient PluginLogger logger;
    
    public static final int SLIDER_MIN = 0;
    /**
     * Slider positions run 0..1000, so the data range is split into 1000 equal steps; see rate and
     * toReal/toSlider.
     */
    public static final int SLIDER_MAX = 1000;
    /**
     * Works out to 100 with the bounds above, giving ten major ticks across the slider.
     */
    public static final int MAJOR_TICK = (((SLIDER_MAX -SLIDER_MIN)/10));
    /**
     * Works out to 10, so ten minor ticks fall between each pair of major ticks.
     */
    public static final int MINOR_TICK = ((MAJOR_TICK/10));
    
    private String title;
    /**
     * Chart plots that addMarkers and initVarianceValidation change after the charts are built;
     * only densityPlot receives the interval markers.
     */
    private XYPlot densityPlot;
    private XYPlot acumulatePlot;
    
    /**
     * Data range read from the histogram in initDistribution; sliders and typed bounds are clamped
     * to it.
     */
    private double lowerLimitData;
    private double upperLimitData;
    /**
     * Interval currently chosen, in real units. Slider listeners, typed text and probability
     * solving all write these, and the probability shown is the integral of dist between them.
     */
    private double actualLower;
    private double actualUpper;
    /**
     * Real units per slider step: (upperLimitData - lowerLimitData) / SLIDER_MAX. For limits 10
     * and 30 it is 0.02.
     */
    private double rate;
    /**
     * Kept apart from the histogram so addMarkers can redraw the mean marker each time without
     * asking the histogram again.
     */
    private double histogramMean;
    
    /**
     * Label offsets for the markers: the mean label sits 30 down and the bound labels 40 down, so
     * the mean label is drawn at a different height from the bound labels.
     */
    private final RectangleInsets HOPE_POSITION = new RectangleInsets(30.0, 0.0, 0.0, 0.0);
    private final RectangleInsets UPPER_POSITION = new RectangleInsets(40.0, 0.0, 0.0, 0.0);
    private final RectangleInsets LOWER_POSITION = new RectangleInsets(40.0, 0.0, 0.0, 0.0);
    
    private ComplementaryActionsController controller;
    private IPOSSimulationReportData reportData;
    
    /**
     * Indexes into the controller's action array. They match the left-to-right column order of the
     * calculation grid: lower, probability, upper.
     */
    public static final int N_INPUTS = 3;
    public static final int LOWER = 0;
    public static final int PROB = 1;
    public static final int UPPER = 2;
    
    /**
     * Stays null if building it throws MathException; the slider handlers and
     * checkAndSetProbabilidad integrate over it.
     */
    private ContinuousAbsoluteDistribution dist;
    private Histogram histogram;
    private POSTableInputModel tableInputModel;
    private POSTableHistogramModel tableHistogramModel;
    
    private POSTableInputLayer tableInputLayer;
    private POSTableHistogramLayer tableHistogramLayer;
    /**
     * Stays null when POSDistributionChooser cannot fit the data; POSTableHistogramModel receives
     * it either way.
     */
    private IContinuousDistribution fitDist;
    private JFreeChart densityChart;
    private JFreeChart acumulateChart;
    private JButton buttonExport;
    private JCheckBox checkAddAccumulate;
    private JCheckBox checkAddDensity;
    private ButtonGroup group;
    private JLabel labelMensaje;
    private JLabel labelProbabilidad;
    private JLabel labelPuntoInferior;
    private JLabel labelPuntoSuperior;
    private JPanel panelAcumulateChart;
    private JPanel panelCalculate;
    private JPanel panelChartContenedor;
    private JPanel panelDensityChart;
    private JPanel panelExport;
    private JPanel panelInformation;
    private JPanel panelLowerLimitSlider;
    private JPanel panelMainAccumulate;
    private JPanel panelMainDensity;
    private JPanel panelMensajes;
    private JPanel panelReport;
    private JPanel panelSliderDown;
    private JPanel panelSliderUp;
    private JPanel panelUpperLimitSlider;
    private JRadioButton radioLower;
    private JRadioButton radioProbabilidad;
    private JRadioButton radioUpper;
    private JScrollPane scrollHistogram;
    private JScrollPane scrollInput;
    private JSlider sliderLower;
    private JSlider sliderUpper;
    private JTabbedPane tabbedReport;
    private JTable tableHistogram;
    private JTable tableInput;
    private JTextField textLower;
    private JTextField textProbabilidad;
    private JTextField textUpper;
    
    static {
        logger = PluginServices.getLogger(POSReportDialog.class.getName());
    }
    
    /**
     * Fitting and histogram building may fail on their own without stopping the panel. The init
     * calls then must keep this order: components first, then texts that cast the borders created
     * there, then charts and rate. Sliders come after that because setValue fires listeners that
     * use rate, dist and densityPlot, and the variance check comes last so its disabling is not
     * undone.
     */
    public POSScrolledReportPanel(IPOSSimulationReportData reportData, String title, List<SimplePoint> pointList) {
        super();
        this.reportData = reportData;
        this.title = title;
        double[] data = MathTools.spListToArray(pointList);
        
        try {
            fitDist = POSDistributionChooser.load(data);
        } catch (FitException ex) {//no hay ajuste
            // No fit is not an error here; the histogram table gets a null fitted distribution.
            fitDist = null;
        }
        
        try {
            dist = new ContinuousAbsoluteDistribution(data);
            histogram = new Histogram(dist, title);
        } catch (MathException ex) {
            // An empty Histogram stands in so the charts and tables can still be built.
            histogram = new Histogram();
        }
        
        initComponents();
        //internacionalizar gui
        initI18NResources();
        initRadioButtons();
        initDistribution();
        // Setting the lower slider to 0 and the upper to 1000 fires their change listeners. Those
        // listeners set actualLower/actualUpper to the two data limits, fill the text fields and
        // compute the first probability.
        initSlider(sliderLower, SLIDER_MIN);
        initSlider(sliderUpper, SLIDER_MAX);
        initComplementaryActionsGroup();
        
        initReport();
        
        initVarianceValidation();
    }
    
    /**
     * Replaces the placeholder texts set in initComponents with localized strings. The
     * TitledBorder casts only work because initComponents installed titled borders on those
     * panels. Tab indices 0..2 follow the order of addTab calls.
     */
    private void initI18NResources() {
        radioLower.setText(Utilities.getString("Fijar_Punto_Inferior"));
        radioProbabilidad.setText(Utilities.getString("Calcular_Probabilidad_%"));
        radioUpper.setText(Utilities.getString("Fijar_Punto_Superior"));
        
        TitledBorder titleBorder = (TitledBorder) panelSliderDown.getBorder();
        titleBorder.setTitle(Utilities.getString("Limite_Inferior"));
        titleBorder = (TitledBorder) panelSliderUp.getBorder();
        titleBorder.setTitle(Utilities.getString("Limite_Superior"));
        titleBorder = (TitledBorder) panelCalculate.getBorder();
        titleBorder.setTitle(Utilities.getString("Calculos"));
        
        tabbedReport.setTitleAt(0, Utilities.getString("Densidad"));
        tabbedReport.setTitleAt(1, Utilities.getString("Acumulado"));
        tabbedReport.setTitleAt(2, Utilities.getString("Reporte"));
        
        labelPuntoInferior.setText(Utilities.getString("Cota_Inferior"));
        labelProbabilidad.setText(Utilities.getString("Probabilidad"));
        labelPuntoSuperior.setText(Utilities.getString("Cota_Superior"));
        
        titleBorder = (TitledBorder) scrollInput.getBorder();
        titleBorder.setTitle(Utilities.getString("Informacion_de_Entrada"));
        
        titleBorder = (TitledBorder) scrollHistogram.getBorder();
        titleBorder.setTitle(Utilities.getString("Informacion_del_Histograma"));
        
        checkAddDensity.setText(Utilities.getString("Agregar_Grafico_Densidad"));
        checkAddAccumulate.setText(Utilities.getString("Agregar_Grafico_Acumulado"));
        buttonExport.setText(Utilities.getString("Exportar"));
        
    }
    
    /**
     * Grouping makes the three radio buttons mutually exclusive, so only one mode is selected at a
     * time.
     */
    private void initRadioButtons() {
        group.add(radioLower);
        group.add(radioProbabilidad);
        group.add(radioUpper);
    }
    
    /**
     * Builds both charts from the histogram and fixes the data limits and rate used for every
     * slider conversion. Both bounds start at the full data range, and the first markers are drawn
     * on the fresh plot. The mean must be read before addMarkers, because addMarkers draws it.
     */
    private void initDistribution() {
        //creacion de graficos     
        densityChart = HistogramPlotter.createDensityChart(histogram);
        acumulateChart = HistogramPlotter.createAcumulateChart(histogram);
        
        lowerLimitData = histogram.getLimInfX();
        upperLimitData = histogram.getLimSupX();
        actualLower = lowerLimitData;
        actualUpper = upperLimitData;
        // Example: limits 10 and 30 give rate 0.02, so slider position 250 maps to 15.
        rate = (upperLimitData - lowerLimitData) / SLIDER_MAX;
        densityPlot = densityChart.getXYPlot();
        acumulatePlot = acumulateChart.getXYPlot();
        histogramMean = histogram.getMedia();
        addMarkers(actualLower, actualUpper);
        
        ChartPanel densityPanel = new ChartPanel(densityChart);
        densityPanel.setPreferredSize(new Dimension(500, 370));
        TitledBorder border = (TitledBorder) panelDensityChart.getBorder();
        border.setTitle(title);
        panelDensityChart.add(densityPanel);
        
        ChartPanel acumulatePanel = new ChartPanel(acumulateChart);
        acumulatePanel.setPreferredSize(new Dimension(500, 370));
        TitledBorder acumulateBorder = (TitledBorder) panelAcumulateChart.getBorder();
        acumulateBorder.setTitle(title);
        panelAcumulateChart.add(acumulatePanel);
    }

    /**
     * Applies the shared 0..1000 range and tick spacing, then the start value; setValue fires the
     * slider's change listener when the value differs from the current one.
     */
    private void initSlider(JSlider slider, int value) {
        slider.setMinimum(SLIDER_MIN);
        slider.setMaximum(SLIDER_MAX);
        slider.setMajorTickSpacing(MAJOR_TICK);
        slider.setMinorTickSpacing(MINOR_TICK);
        slider.setPaintTrack(true);
        slider.setValue(value);
    }
    
    /**
     * The probability entry has no slider, so SelectionGroupActions skips it when enabling or
     * disabling. action(PROB) starts with the probability field disabled and both bounds editable,
     * matching the default radio selection.
     */
    private void initComplementaryActionsGroup() {
        IComplementaryActions[] actionArray = new SelectionGroupActions[N_INPUTS];
        actionArray[LOWER] = new SelectionGroupActions(textLower, sliderLower, "Lower");
        actionArray[PROB] = new SelectionGroupActions(textProbabilidad, null, "Prob");
        actionArray[UPPER] = new SelectionGroupActions(textUpper, sliderUpper, "Upper");
        
        controller = new ComplementaryActionsController(actionArray);
        controller.action(PROB);
    }

    /**
     * Swaps the placeholder table models for the real ones. The matching layers are kept only for
     * export, and both export checkboxes start selected.
     */
    private void initReport() {
        tableInputModel = new POSTableInputModel(reportData, title);
        tableHistogramModel = new POSTableHistogramModel(histogram, fitDist);
        
        tableInputLayer = new POSTableInputLayer();
        tableHistogramLayer = new POSTableHistogramLayer();
        
        tableInput.setModel(tableInputModel);
        tableHistogram.setModel(tableHistogramModel);
        
        checkAddDensity.setSelected(true);
        checkAddAccumulate.setSelected(true);
    }

    /**
     * With zero variance all points are equal. The axes are set to a 1% window around the mean and
     * every input is disabled, so no slider or probability work is done on a zero-width range.
     * Example: mean 50 gives the range 49.5 to 50.5; mean 0 falls back to -0.01 to 0.01.
     */
    private void initVarianceValidation() {
        //se verifica si el histograma tiene varianza
        if(histogram.getVarianza() != 0) {
            return;
        }        
        //si varianza es 0 se cambian las cosas
        double mean = histogramMean;
        double x0 = (mean != 0) ? mean - 0.01*mean : -0.01;
        double x1 = (mean != 0) ? mean + 0.01*mean : 0.01;
        densityPlot.getDomainAxis().setRange(x0, x1);
        acumulatePlot.getDomainAxis().setRange(x0, x1);

        sliderLower.setEnabled(false);
        sliderUpper.setEnabled(false);
        textLower.setEnabled(false);
        textProbabilidad.setEnabled(false);
        textUpper.setEnabled(false);
        radioLower.setEnabled(false);
        radioProbabilidad.setEnabled(false);
        radioUpper.setEnabled(false);
    }

    public Histogram getHistogram() {
        return histogram;
    }

    /**
     * Builds the widget tree: a tab pane at the bottom edge holding the density tab (chart,
     * message line, two sliders, calculation grid), the cumulative tab and the report tab (two
     * tables plus export controls). Texts here are placeholders that initI18NResources overwrites.
     */
    private void initComponents() {
        group = new ButtonGroup();
        tabbedReport = new JTabbedPane();
        panelMainDensity = new JPanel();
        panelChartContenedor = new JPanel();
        panelDensityChart = new JPanel();
        panelMensajes = new JPanel();
        labelMensaje = new JLabel();
        panelSliderDown = new JPanel();
        panelLowerLimitSlider = new JPanel();
        sliderLower = new JSlider();
        panelSliderUp = new JPanel();
        panelUpperLimitSlider = new JPanel();
        sliderUpper = new JSlider();
        panelCalculate = new JPanel();
        labelPuntoInferior = new JLabel();
        labelProbabilidad = new JLabel();
        labelPuntoSuperior = new JLabel();
        textLower = new JTextField();
        textProbabilidad = new JTextField();
        textUpper = new JTextField();
        radioLower = new JRadioButton();
        radioProbabilidad = new JRadioButton();
        radioUpper = new JRadioButton();
        panelMainAccumulate = new JPanel();
        panelAcumulateChart = new JPanel();
        panelInformation = new JPanel();
        panelReport = new JPanel();
        scrollInput = new JScrollPane();
        tableInput = new JTable();
        scrollHistogram = new JScrollPane();
        tableHistogram = new JTable();
        panelExport = new JPanel();
        checkAddDensity = new JCheckBox();
        checkAddAccumulate = new JCheckBox();
        buttonExport = new JButton();

        setPreferredSize(new java.awt.Dimension(533, 800));
        setLayout(new java.awt.BorderLayout());

        tabbedReport.setTabPlacement(SwingConstants.BOTTOM);
        tabbedReport.setPreferredSize(new java.awt.Dimension(533, 700));
        panelMainDensity.setPreferredSize(new java.awt.Dimension(528, 700));
        panelMainDensity.setLayout(new BoxLayout(panelMainDensity, BoxLayout.Y_AXIS));

        panelChartContenedor.setPreferredSize(new java.awt.Dimension(528, 500));
        panelChartContenedor.setLayout(new BoxLayout(panelChartContenedor, BoxLayout.Y_AXIS));

        panelDensityChart.setBorder(BorderFactory.createTitledBorder("<Titulo del grafico>"));
        // Large maximum size lets BoxLayout stretch the chart panel into all the spare space.
        panelDensityChart.setMaximumSize(new java.awt.Dimension(32785, 32799));
        panelDensityChart.setName(""); // NOI18N
        panelDensityChart.setPreferredSize(new java.awt.Dimension(500, 500));
        panelDensityChart.setLayout(new BoxLayout(panelDensityChart, BoxLayout.Y_AXIS));
        panelChartContenedor.add(panelDensityChart);

        panelMensajes.setLayout(new BoxLayout(panelMensajes, BoxLayout.LINE_AXIS));

        labelMensaje.setText("<Mensaje>");
        panelMensajes.add(labelMensaje);

        panelChartContenedor.add(panelMensajes);

        panelMainDensity.add(panelChartContenedor);

        panelSliderDown.setBorder(BorderFactory.createTitledBorder("<Limite_Inferior>"));
        panelSliderDown.setLayout(new BoxLayout(panelSliderDown, BoxLayout.Y_AXIS));

        panelLowerLimitSlider.setLayout(new BoxLayout(panelLowerLimitSlider, BoxLayout.LINE_AXIS));

        sliderLower.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                sliderLowerStateChanged(evt);
            }
        });

        panelLowerLimitSlider.add(sliderLower);

        panelSliderDown.add(panelLowerLimitSlider);

        panelMainDensity.add(panelSliderDown);

        panelSliderUp.setBorder(BorderFactory.createTitledBorder("<Limite_Superior>"));
        panelSliderUp.setLayout(new BoxLayout(panelSliderUp, BoxLayout.Y_AXIS));

        panelUpperLimitSlider.setLayout(new BoxLayout(panelUpperLimitSlider, BoxLayout.LINE_AXIS));

        sliderUpper.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                sliderUpperStateChanged(evt);
            }
        });

        panelUpperLimitSlider.add(sliderUpper);

        panelSliderUp.add(panelUpperLimitSlider);

        panelMainDensity.add(panelSliderUp);

        panelCalculate.setBorder(BorderFactory.createTitledBorder("<Calculos>"));
        // Three rows of three cells: labels, then text fields, then radio buttons. Each column is
        // lower, probability or upper.
        panelCalculate.setLayout(new GridLayout(3, 3, 1, 0));

        labelPuntoInferior.setFont(new Font("Tahoma", Font.BOLD, 11));
        labelPuntoInferior.setHorizontalAlignment(SwingConstants.CENTER);
        labelPuntoInferior.setText("<Punto_Inferior>");
        panelCalculate.add(labelPuntoInferior);

        labelProbabilidad.setFont(new Font("Tahoma", Font.BOLD, 11));
        labelProbabilidad.setHorizontalAlignment(SwingConstants.CENTER);
        labelProbabilidad.setText("<Probabilidad>");
        panelCalculate.add(labelProbabilidad);

        labelPuntoSuperior.setFont(new Font("Tahoma", Font.BOLD, 11));
        labelPuntoSuperior.setHorizontalAlignment(SwingConstants.CENTER);
        labelPuntoSuperior.setText("<Punto_Superior>");
        panelCalculate.add(labelPuntoSuperior);

        textLower.setFont(new Font("Tahoma", Font.BOLD, 11));
        textLower.setHorizontalAlignment(SwingConstants.RIGHT);
        // Enter passes true, so focus moves on after a valid value; focus loss passes false,
        // because focus is already leaving.
        textLower.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textLowerActionPerformed(evt);
            }
        });
        textLower.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textLowerFocusLost(evt);
            }
        });
        panelCalculate.add(textLower);

        textProbabilidad.setBackground(new java.awt.Color(235, 233, 237));
        textProbabilidad.setFont(new Font("Tahoma", Font.BOLD, 11));
        textProbabilidad.setHorizontalAlignment(SwingConstants.RIGHT);
        // Disabled at start to match the probability radio button selected below; the controller
        // applies the same state again in initComplementaryActionsGroup.
        textProbabilidad.setEnabled(false);
        textProbabilidad.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textProbabilidadActionPerformed(evt);
            }
        });
        textProbabilidad.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textProbabilidadFocusLost(evt);
            }
        });
        panelCalculate.add(textProbabilidad);

        textUpper.setFont(new Font("Tahoma", Font.BOLD, 11));
        textUpper.setHorizontalAlignment(SwingConstants.RIGHT);
        textUpper.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textUpperActionPerformed(evt);
            }
        });
        textUpper.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textUpperFocusLost(evt);
            }
        });
        panelCalculate.add(textUpper);

        radioLower.setText("<Fijar_Punto_Inferior>");
        radioLower.setHorizontalAlignment(SwingConstants.CENTER);
        radioLower.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioLowerActionPerformed(evt);
            }
        });
        panelCalculate.add(radioLower);

        radioProbabilidad.setSelected(true);
        radioProbabilidad.setText("<Calcular_Probabilidad_%>");
        radioProbabilidad.setHorizontalAlignment(SwingConstants.CENTER);
        radioProbabilidad.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioProbabilidadActionPerformed(evt);
            }
        });
        panelCalculate.add(radioProbabilidad);

        radioUpper.setText("<Fijar_Punto_Superior>");
        radioUpper.setHorizontalAlignment(SwingConstants.CENTER);
        radioUpper.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioUpperActionPerformed(evt);
            }
        });
        panelCalculate.add(radioUpper);

        panelMainDensity.add(panelCalculate);

        tabbedReport.addTab("<Densidad>", panelMainDensity);

        panelMainAccumulate.setPreferredSize(new java.awt.Dimension(16, 700));
        panelMainAccumulate.setLayout(new BoxLayout(panelMainAccumulate, BoxLayout.Y_AXIS));

        panelAcumulateChart.setBorder(BorderFactory.createTitledBorder("<Titulo del Grafico>"));
        panelAcumulateChart.setLayout(new java.awt.BorderLayout());
        panelMainAccumulate.add(panelAcumulateChart);
        // panelInformation is added empty here; nothing else in this class fills it.
        panelMainAccumulate.add(panelInformation);

        tabbedReport.addTab("<Acumulado>", panelMainAccumulate);

        panelReport.setPreferredSize(new java.awt.Dimension(462, 200));
        panelReport.setLayout(new java.awt.BorderLayout());

        scrollInput.setBorder(BorderFactory.createTitledBorder("<Informacion de Entrada>"));
        scrollInput.setPreferredSize(new java.awt.Dimension(452, 200));

        // Placeholder model only; initReport replaces it with POSTableInputModel.
        tableInput.setModel(new DefaultTableModel(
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
        scrollInput.setViewportView(tableInput);

        panelReport.add(scrollInput, java.awt.BorderLayout.NORTH);

        scrollHistogram.setBorder(BorderFactory.createTitledBorder("<Informacion del Histograma>"));
        scrollHistogram.setPreferredSize(new java.awt.Dimension(452, 200));

        tableHistogram.setModel(new DefaultTableModel(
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
        scrollHistogram.setViewportView(tableHistogram);

        panelReport.add(scrollHistogram, java.awt.BorderLayout.CENTER);

        panelExport.setLayout(new FlowLayout(FlowLayout.RIGHT));

        checkAddDensity.setText("<Agregar Grafico Densidad>");
        panelExport.add(checkAddDensity);

        checkAddAccumulate.setText("<Agregar Grafico Acumulado>");
        panelExport.add(checkAddAccumulate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelExport.add(buttonExport);

        panelReport.add(panelExport, java.awt.BorderLayout.PAGE_END);

        tabbedReport.addTab("<Reporte>", panelReport);

        add(tabbedReport, java.awt.BorderLayout.CENTER);
    }
    
    /**
     * Turns the slider position into actualLower, shows it in the border title and the text field,
     * then redraws the markers. If the bounds are in order, it shows the percentage of area
     * between them. If lower has passed upper, it shows a message, the localized "nula" text, and
     * a zero-width interval at the upper bound.
     */
    private void sliderLowerStateChanged(ChangeEvent evt) {
        
        JSlider source = (JSlider) evt.getSource();
        // Any setValue call from the checkAndSet methods also lands here, so actualLower ends up
        // snapped to the slider step whenever the slider position actually changes.
        actualLower = toReal(source.getValue());
        
        ((TitledBorder) panelSliderDown.getBorder()).setTitle(Utilities.getString("Limite_Inferior") + ": " + POSNumberFormat.format(actualLower));
        // Calling updateUI redraws the panel so the new border title appears.
        panelSliderDown.updateUI();
        
        textLower.setText(POSNumberFormat.format(actualLower));
        
        if (actualUpper >= actualLower) {
            
            labelMensaje.setText(" ");
            // Markers are cleared before adding, since addMarkers only appends and the plot would
            // otherwise pile up old markers.
            densityPlot.clearDomainMarkers();
            addMarkers(actualLower, actualUpper);
            
            // Integral as a fraction times 100, so an area of 0.25 shows as 25.
            double lower = MathTools.integral(dist, actualLower, actualUpper) * (100);
            textProbabilidad.setText(POSNumberFormat.format(lower));
        }
        else {
            labelMensaje.setText(Utilities.getString("Limite_Inferior_mayor_que_el_Limite_Superior"));
            textProbabilidad.setText(Utilities.getString("nula"));
            densityPlot.clearDomainMarkers();
            addMarkers(actualUpper, actualUpper);
        }
        
    }

/**
 * Mirror of sliderLowerStateChanged for the upper bound. When upper drops below lower, the
 * interval collapses onto the lower bound instead.
 */
private void sliderUpperStateChanged(ChangeEvent evt) {
    
    JSlider source = (JSlider) evt.getSource();
    actualUpper = toReal(source.getValue());
    
    ((TitledBorder) panelSliderUp.getBorder()).setTitle(Utilities.getString("Limite_Superior") + ": " + POSNumberFormat.format(actualUpper));
    panelSliderUp.updateUI();
    
    textUpper.setText(POSNumberFormat.format(actualUpper));
    
    if(actualUpper >= actualLower) {
        
        labelMensaje.setText(" ");
        densityPlot.clearDomainMarkers();
        addMarkers(actualLower, actualUpper);
        
        double prob = MathTools.integral(dist, actualLower, actualUpper) * (100);
        textProbabilidad.setText(POSNumberFormat.format(prob));
    }
    else {
        labelMensaje.setText(Utilities.getString("Limite_Superior_menor_que_el_Limite_Inferior"));
        textProbabilidad.setText(Utilities.getString("nula"));
        densityPlot.clearDomainMarkers();
        addMarkers(actualLower, actualLower);
    }
    
}

/**
 * The controller disables the field and slider for the selected mode and enables the other two.
 * The isSelected check ignores events that come while the button is not selected.
 */
private void radioUpperActionPerformed(ActionEvent evt) {
    if (radioUpper.isSelected()) {
        controller.action(UPPER);
    }
}

private void radioProbabilidadActionPerformed(ActionEvent evt) {
    if (radioProbabilidad.isSelected()) {
        controller.action(PROB);
    }
}

private void radioLowerActionPerformed(ActionEvent evt) {
    if (radioLower.isSelected()) {
        controller.action(LOWER);
    }
}

/**
 * Enter and focus loss both validate the typed lower bound. Only Enter moves focus on.
 */
private void textLowerActionPerformed(ActionEvent evt) {
    checkAndSetInferior(true);
}

private void textLowerFocusLost(FocusEvent evt) {
    checkAndSetInferior(false);
}

private void textUpperActionPerformed(ActionEvent evt) {
    checkAndSetSuperior(true);
    
}

private void textUpperFocusLost(FocusEvent evt) {
    checkAndSetSuperior(false);
}

private void textProbabilidadActionPerformed(ActionEvent evt) {
    checkAndSetProbabilidad(true);
}

private void textProbabilidadFocusLost(FocusEvent evt) {
    checkAndSetProbabilidad(false);
}

/**
 * Asks for a target file and filter, builds an exporter for that filter and writes the report. It
 * returns without exporting when the chooser gives no data. An ExporterException wrapping
 * FileNotFoundException gets the invalid-name warning, any other ExporterException shows its user
 * message, and any other exception is logged and reported as a general export error.
 */
private void buttonExportActionPerformed(ActionEvent evt) {
    MesExporterSaveFileChooser chooser = new MesExporterSaveFileChooser(this, POSUtilities.exportFilters());
    chooser.setDefaultFilter(POSUtilities.exportFilterDefault());
    MesDataFileChooser data = chooser.getData();
    
    if(data == null) {
        return;
    }
    
    try {
        File file = data.getFile();
        MesFileFilter filter = data.getFilter();
        IExporter exporter = ExporterFactory.create(filter, getExportableReport(), file);
        exporter.export(file);
        Utilities.showInfo(this, Utilities.getString("Archivo_exportado_exitosamente"));
    }
    catch(ExporterException ex) {
        Throwable exception = ex.getException();
        if(exception instanceof FileNotFoundException) {
            Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
        }
        else {
            Utilities.showWarn(this, ex.getUserMsg());
        }
    }
    catch(Exception ex) {
        logger.error("Error", ex);
        Utilities.showError(this, Utilities.getString("Error_de_exportacion") + ". " +
                                  Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"));
    }
}
    
    /**
     * Assembles the report in a fixed order: the density tab image, then the cumulative tab image,
     * each only if its checkbox is ticked. Both tables follow every time, centered and with empty
     * titles. The images capture whole tab panels, so the density image includes the sliders and
     * the calculation grid.
     */
    public ExportableReport getExportableReport() {
        ExportableReport report = new ExportableReport();
        report.setTitle(Utilities.getString("Reporte_de_Simulacion"));
        report.setHeader(Utilities.getString("Reporte_de_Simulacion"));
        report.setSubtitle(Utilities.getString("Tablas_y_Graficos"));
        
        if(checkAddDensity.isSelected()) {
            report.addExportableObject(createImage(panelMainDensity));
        }
        if(checkAddAccumulate.isSelected()) {
            report.addExportableObject(createImage(panelMainAccumulate));
        }
        
        //creacion de la tabla
        ExportableTable inputTableExport = ExportableTableCreator.create("", tableInputModel, tableInputLayer);
        inputTableExport.setAlign(ExportableTable.TableAligment.CENTER);
        report.addExportableObject(inputTableExport);
        ExportableTable histogramTableExport = ExportableTableCreator.create("", tableHistogramModel, tableHistogramLayer);
        histogramTableExport.setAlign(ExportableTable.TableAligment.CENTER);
        report.addExportableObject(histogramTableExport);
        
        return report;
    }
    
    /*
     * Crea un ExportableImage recibiendo un JComponent.
     */
    private ExportableImage createImage(JComponent component) {
        new ExportableImageCreator();
        return ExportableImageCreator.create(component);
    }
    
    /**
     * Checks the typed lower bound and keeps lowerLimitData <= actualLower <= actualUpper. Example
     * with limits 10..30 and actualUpper 25: typing 5 resets to 10, typing 28 is pulled down to
     * 25, typing 20 is accepted. Unparsable text restores the last actualLower, first pulling it
     * down to actualUpper if it had gone above. Moving the slider then updates the probability
     * through its listener.
     */
    public void checkAndSetInferior(boolean transfer) {
        try {
            double inferior = POSNumberFormat.parse(textLower.getText());
            
            if(inferior < lowerLimitData) {
                labelMensaje.setText(Utilities.getString("Punto_Inferior_menor_que_Limite_Inferior"));
                actualLower = lowerLimitData;
                textLower.setText(POSNumberFormat.format(actualLower));
                sliderLower.setValue(toSlider(actualLower));
            }
            else if(inferior > actualUpper) {
                labelMensaje.setText(Utilities.getString("Punto_Inferior_mayor_que_Punto_Superior"));
                actualLower = actualUpper;
                textLower.setText(POSNumberFormat.format(actualLower));
                sliderLower.setValue(toSlider(actualLower));
            }
            else {
                actualLower = inferior;
                sliderLower.setValue(toSlider(actualLower));
                if (transfer) {
                    textLower.transferFocus();
                }
            }
        }
        catch(ParseException ex) {
            labelMensaje.setText(Utilities.getString("Punto_Inferior_invalido"));
            if(actualLower > actualUpper) {
                actualLower = actualUpper;
                textLower.setText(POSNumberFormat.format(actualLower));
                sliderLower.setValue(toSlider(actualLower));
            }
            else {
                textLower.setText(POSNumberFormat.format(actualLower));
                sliderLower.setValue(toSlider(actualLower));
            }
        }
    }
    
    /**
     * Mirror of checkAndSetInferior: the typed upper bound is clamped to upperLimitData above and
     * actualLower below. Unparsable text restores the last actualUpper, first raising it to
     * actualLower if needed.
     */
    public void checkAndSetSuperior(boolean transfer) {
        try {
            double superior = POSNumberFormat.parse(textUpper.getText());
            
            if(superior > upperLimitData) {
                labelMensaje.setText(Utilities.getString("Punto_Superior_mayor_que_Limite_Superior"));
                actualUpper = upperLimitData;
                textUpper.setText(POSNumberFormat.format(actualUpper));
                sliderUpper.setValue(toSlider(actualUpper));
            }
            else if(superior < actualLower) {
                labelMensaje.setText(Utilities.getString("Punto_Superior_menor_que_Punto_Inferior"));
                actualUpper = actualLower;
                textUpper.setText(POSNumberFormat.format(actualUpper));
                sliderUpper.setValue(toSlider(actualUpper));
            }
            else {
                actualUpper = superior;
                sliderUpper.setValue(toSlider(actualUpper));
                if (transfer) {
                    textUpper.transferFocus();
                }
            }
        }
        catch(ParseException ex) {
            labelMensaje.setText(Utilities.getString("Punto_Superior_invalido"));
            if(actualUpper < actualLower) {
                actualUpper = actualLower;
                textUpper.setText(POSNumberFormat.format(actualUpper));
                sliderUpper.setValue(toSlider(actualUpper));
            }
            else {
                textUpper.setText(POSNumberFormat.format(actualUpper));
                sliderUpper.setValue(toSlider(actualUpper));
            }
        }
    }
        
    /**
     * The typed value is a percentage, so 25 becomes 0.25. When the lower field is disabled, the
     * lower bound stays put and the upper bound is solved from the probability. Otherwise the
     * upper bound stays put and the lower bound is solved. Moving the slider then refreshes texts,
     * markers and the shown probability through the slider listener.
     */
    public void checkAndSetProbabilidad(boolean transfer) {
        try {
            double probabilidad = POSNumberFormat.parse(textProbabilidad.getText()) / 100;
            
            if(probabilidad >= 0) {
                if(!textLower.isEnabled()) {
                    // The parsed value is discarded. It runs only so that unparsable text in the
                    // bound that stays put jumps to the ParseException branch before solving.
                    POSNumberFormat.parse(textLower.getText());
                    //se entrego cota inferior
                    double superior = MathTools.getSupValue(dist, probabilidad, actualLower);
                    actualUpper = superior;
                    sliderUpper.setValue(toSlider(actualUpper));
                    if (transfer) {
                        textProbabilidad.transferFocus();
                    }
                }
                else {//se debe entregar cota superior
                    POSNumberFormat.parse(textUpper.getText());
                    double inferior = MathTools.getInfValue(dist, probabilidad, actualUpper);
                    actualLower = inferior;
                    sliderLower.setValue(toSlider(actualLower));
                    if (transfer) {
                        textProbabilidad.transferFocus();
                    }
                }
            }
            else {
                if(!textLower.isEnabled()) {
                    if(actualLower > actualUpper) {
                        actualLower = actualUpper;
                        textLower.setText(POSNumberFormat.format(actualLower));
                        sliderLower.setValue(toSlider(actualLower));
                        textProbabilidad.setText("0");
                    }
                    else {
                        double area = MathTools.integral(dist, actualLower, actualUpper) * 100;
                        textProbabilidad.setText(POSNumberFormat.format(area));
                    }
                }
                else if(actualUpper < actualLower) {
                    actualUpper = actualLower;
                    textUpper.setText(POSNumberFormat.format(actualUpper));
                    sliderUpper.setValue(toSlider(actualUpper));
                    textProbabilidad.setText("0");
                }
                else {
                    double area = MathTools.integral(dist, actualLower, actualUpper) * 100;
                    textProbabilidad.setText(POSNumberFormat.format(area));
                }
            }
        }
        catch(ProbabilityException ex) {
            labelMensaje.setText(ex.getMessage());
            //elimina los defectos de probabilidades fuera del intervalo 0,1
            if(!textLower.isEnabled()) {
                sliderUpper.setValue(toSlider(upperLimitData));
            }
            else {
                sliderLower.setValue(toSlider(lowerLimitData));
            }
        }
        catch(LowerBoundException ex) {
            labelMensaje.setText(ex.getMessage());
            actualUpper = upperLimitData;
            textUpper.setText(POSNumberFormat.format(actualUpper));
        }
        catch(UpperBoundException ex) {
            labelMensaje.setText(ex.getMessage());
            actualLower = lowerLimitData;
            textLower.setText(POSNumberFormat.format(actualLower));
        }
        catch(ParseException e) {
            labelMensaje.setText("Probabilidad invalida");
            if(!textLower.isEnabled()) {
                if(actualUpper < actualLower) {
                    textUpper.setText(POSNumberFormat.format(upperLimitData));
                    sliderUpper.setValue(toSlider(upperLimitData));
                    textProbabilidad.setText("");
                }
                else if(actualUpper > actualLower) {
                    textUpper.setText(POSNumberFormat.format(actualUpper));
                    sliderUpper.setValue(toSlider(actualUpper));                  
                    double area = MathTools.integral(dist, actualLower, actualUpper) * 100;
                    textProbabilidad.setText(POSNumberFormat.format(area));
                }
                else {
                    textProbabilidad.setText("0");
                }
               
            }
            else {
                if(actualLower > actualUpper) {
                    textLower.setText(POSNumberFormat.format(lowerLimitData));
                    sliderLower.setValue(toSlider(lowerLimitData));                    
                    textProbabilidad.setText("");
                }
                else if(actualLower < actualUpper) {
                    textLower.setText(POSNumberFormat.format(actualLower));
                    sliderLower.setValue(toSlider(actualLower));                   
                    double area = MathTools.integral(dist, actualLower, actualUpper) * 100;
                    textProbabilidad.setText(POSNumberFormat.format(area));
                }
                else {
                    textProbabilidad.setText("0");
                }
               
            }
        }
    }
    
    /**
     * Linear map from slider position to real value. Example: lowerLimitData 10, rate 0.02,
     * position 250 gives 15.
     */
    public double toReal(int scrollValue) {
        return scrollValue * rate + lowerLimitData;
    }
    
    /**
     * Inverse of toReal, rounded to the nearest step: 15.01 with the same limits gives 250.5,
     * which rounds to 251. Values outside the data range give positions outside 0..1000.
     */
    public int toSlider(double realValue) {
        return (int) Math.round((realValue - lowerLimitData) / rate);
    }
    
    /**
     * Appends four domain markers to the density plot only: a shaded band from lower to upper,
     * orange lines at each bound, and a line at the histogram mean labelled with three decimals.
     * Callers clear the plot's markers first, because nothing here removes old ones.
     */
    public void addMarkers(double lower, double upper) {
        IntervalMarker interval = new IntervalMarker(lower, upper);
        interval.setPaint(MesChartTheme.getGrayGreenColor());
        interval.setAlpha(0.3F);
        densityPlot.addDomainMarker(interval);
        
        ValueMarker marker = new ValueMarker(lower);
        marker.setPaint(MesChartTheme.getOrangeColor());
        marker.setLabel(Utilities.getString("Cota_Inferior"));
        densityPlot.addDomainMarker(marker);
        
        ValueMarker marker2 = new ValueMarker(upper);
        marker2.setPaint(MesChartTheme.getOrangeColor());
        marker2.setLabel(Utilities.getString("Cota_Superior"));
        densityPlot.addDomainMarker(marker2);
        
        ValueMarker marker3 = new ValueMarker(histogramMean);
        marker3.setPaint(MesChartTheme.getGrayGreenColor());
        marker3.setOutlinePaint(Color.BLACK);
        marker3.setLabel(Utilities.getString("Esperanza") + ": " + POSNumberFormat.format(3, histogramMean));
        densityPlot.addDomainMarker(marker3);
        marker3.setLabelOffset(HOPE_POSITION);
        marker2.setLabelOffset(UPPER_POSITION);
        marker.setLabelOffset(LOWER_POSITION);
    }
    
    /*
     * Clase que contiene los componentes para el radio buttons layout
     */
    public class SelectionGroupActions implements IComplementaryActions{
        /**
         * Text field and optional slider switched together; the slider is null for the probability
         * input.
         */
        private JTextField text;
        private JSlider slider;
        private Color disableColor = new Color(235, 233, 237);
        private Color enabledColor = Color.WHITE;
        
        /**
         * The name is only used in debug logging. Black disabled text keeps a disabled field's
         * value readable against the grey background.
         */
        public SelectionGroupActions(JTextField text, JSlider slider, String name) {
            this.text = text;
            this.text.setName(name);
            this.slider = slider;
            this.text.setDisabledTextColor(Color.BLACK);
        }
        
        /**
         * Disables and greys the field and its slider, if there is one, so the user cannot edit
         * this input.
         */
        public void action() {
            text.setEnabled(false);
            logger.debug("Desactivando: " + text.getName());
            text.setBackground(disableColor);
            if(slider != null) {
                slider.setEnabled(false);
            }
        }
        
        /**
         * Re-enables the field on a white background, along with its slider if there is one.
         */
        public void unaction() {
            text.setEnabled(true);
            logger.debug("Activando: " + text.getName());
            text.setBackground(enabledColor);
            if(slider != null) {
                slider.setEnabled(true);
            }
        }
    }
    
    
    /*
     * Controlador que acciona o desacciona los componentes del grupo de
     * radio buttons
     */
    public class ComplementaryActionsController {
        
        /**
         * Indexed by LOWER, PROB and UPPER; the array is shared by reference, not copied.
         */
        private IComplementaryActions[] array;
        
        public ComplementaryActionsController(IComplementaryActions[] array) {
            this.array = array;
        }
        
        /**
         * Calls action on the entry at index and unaction on every other entry. An index outside
         * the array leaves every entry in the unaction state.
         */
        public void action(int index) {
            for(int i=0 ; i<array.length ; i++) {
                if(i==index) {
                    array[i].action();
                }
                else {
                    array[i].unaction();
                }
            }
        }
    }
    
    /*
     * Interfaz que permita realizar acciones complementarias.
     */
    public static interface IComplementaryActions {
        /**
         * Puts the input into the state for the selected mode; the controller calls it on exactly
         * one entry per switch.
         */
        public void action();
        /**
         * Puts the input back into its normal state; the controller calls it on every entry not
         * selected.
         */
        public void unaction();
    }

}
