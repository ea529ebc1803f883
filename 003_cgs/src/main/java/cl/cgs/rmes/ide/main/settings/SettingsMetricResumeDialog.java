/*
 * Builds a read-only summary of every KPI equation for the active flavor, shown in a styled text
 * pane, and can export the same summary to PDF. initValues loads the metric source, groups each
 * Kpi under its KpiType and writes headings plus LaTeX-rendered equation labels into a
 * StyledDocument. While doing so it fills pdfObjects with matching entries: plain String spacers,
 * Object[]{text, fontSize} headings and high-resolution Icons. The Export button picks a file,
 * asks before overwriting and calls exportPdf, which replays pdfObjects in order into an iText
 * Document. The constructor must build the widgets before the localization and content steps touch
 * them.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.KpiType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class SettingsMetricResumeDialog extends JDialog
								   implements ConfigurationConstants
{
	
	private ConfigurationMetric buffer;
	/**
	 * Ordered script for exportPdf, appended in the same order as the on-screen content; entries
	 * are a String spacer, an Object[]{String text, Integer size} heading, or an Icon image.
	 */
	private List<Object> pdfObjects = new ArrayList<Object>();
	
	public SettingsMetricResumeDialog(Window window, ConfigurationMetric buffer) {
		// Application-modal: other windows of the application get no input until this dialog is
		// disposed.
		super(window, Keys.Resumen, Dialog.ModalityType.APPLICATION_MODAL);
		this.buffer = buffer;
		// initComponents must run first because the next two calls use buttonClose, buttonExport
		// and textpane.
		initComponents();
		initI18NResources();
		initValues();
		
	}
	
	/**
	 * Sets the window icon from the classpath and replaces the angle-bracket placeholder button
	 * texts from initComponents with localized Keys values.
	 */
	private void initI18NResources() {
		setIconImage( new ImageIcon(
				getClass().getResource("/icons/mes-logo-64.png")).getImage() );
		buttonClose.setText(Keys.Cerrar);
		buttonExport.setText(Keys.Exportar);
	}
	 
	private void initValues() {
		
		// Bold heading styles: 16 for the document title, 14 for each KpiType section and 12 for
		// each Kpi title.
		SimpleAttributeSet sasSection = new SimpleAttributeSet();
		StyleConstants.setBold(sasSection, true);
		StyleConstants.setFontSize(sasSection, 16);

		SimpleAttributeSet sasSubSection = new SimpleAttributeSet();
		StyleConstants.setBold(sasSubSection, true);
		StyleConstants.setFontSize(sasSubSection, 14);
		
		SimpleAttributeSet sasSubSubSection = new SimpleAttributeSet();
		StyleConstants.setBold(sasSubSubSection, true);
		StyleConstants.setFontSize(sasSubSubSection, 12);
		
		
		textpane.setEditable(false);
		MetricSource source = new MetricSourceLoader().load();

		// A fresh StyleContext, so the default style changed below (its component attribute)
		// belongs to this document only.
		StyleContext context = new StyleContext();
		StyledDocument document = new DefaultStyledDocument(context);
		Style style = context.getStyle(StyleContext.DEFAULT_STYLE);

		try {
			String title = Keys.get("Metrica")+ " " + 
							MainConfig.getInstance().getActualFlavor().name();
			document.insertString(document.getLength(), title, sasSection);
			document.insertString(document.getLength(), "\n\n"	, null); 
			
			// The PDF gets the same title at size 24; the on-screen pane uses 16.
			pdfObjects.add(new Object[]{title, 24});
			pdfObjects.add("\n");

			
			// Maps each Kpi to its LaTeX source; a Kpi with no entry is skipped entirely, both on
			// screen and in the PDF.
			Map<Kpi,StringBuilder> kpiToFormat =
					new SettingsMetricResumeEquationFormatter().format(source);
			Kpi[] values = Kpi.values();

			// Only these three types are seeded, so every Kpi must carry one of them for
			// get(...).add below to find a list; within a list, Kpis keep Kpi.values() order.
			Map<KpiType, List<Kpi>> typeToList = new HashMap<KpiType, List<Kpi>>(); 
			typeToList.put(KpiType.BASIC, new ArrayList<Kpi>());
			typeToList.put(KpiType.PRODUCTION, new ArrayList<Kpi>());
			typeToList.put(KpiType.OPERATION, new ArrayList<Kpi>());
			
			for(final Kpi kpi : values) {
				typeToList.get(kpi.getType()).add(kpi);
			}
			
			Map<KpiType, String> typeToName = new HashMap<KpiType, String>(); 
			typeToName.put(KpiType.BASIC,      Keys.get("Indicadores_Basicos"));
			typeToName.put(KpiType.PRODUCTION, Keys.get("Indicadores_de_Performance"));
			typeToName.put(KpiType.OPERATION,  Keys.get("Indicadores_de_Tiempo"));

			// Sections follow KpiType.values() order, and every type gets its heading even if none
			// of its Kpis has an equation.
			for(final KpiType kpiType : KpiType.values()) {

				String kpiTypeTitle = typeToName.get(kpiType); 
				document.insertString(document.getLength(), kpiTypeTitle, sasSubSection);
				document.insertString(document.getLength(), "\n\n", null);
				
				pdfObjects.add(new Object[]{kpiTypeTitle, 16});
				pdfObjects.add("\n\n");
				
				for(final Kpi kpi : typeToList.get(kpiType)) {
					
					if(kpiToFormat.get(kpi)!=null) {

						String kpiTitle = findTitle(kpi);
						String kpiEquation = kpiToFormat.get(kpi).toString();
						// Two renderings of one equation: size 16 for the pane label and size 35
						// for the PDF, where it is later scaled to 35%.
						Icon icon = LatexIconCreator.create(kpiEquation,16f);						
						Icon iconExportable = LatexIconCreator.create(kpiEquation, 35f);						
						
						// The style's component is set to this Kpi's label right before the
						// placeholder text is inserted with that style.
						StyleConstants.setComponent(style, new JLabel(icon));
						
						document.insertString(document.getLength(), kpiTitle, sasSubSubSection);
						document.insertString(document.getLength(), "\n", null);
						
						// the text is shown as the label component set in the style
						document.insertString(document.getLength(), "Ignored", style);
						document.insertString(document.getLength(), "\n\n", null);
						
						// PDF order per Kpi: 12-point title, equation image, then a newline
						// paragraph.
						pdfObjects.add(new Object[]{kpiTitle, 12});
						pdfObjects.add(iconExportable);
						pdfObjects.add("\n");
						
					}
					
				}
				// Blank space after each section, mirrored in the PDF list.
				document.insertString(document.getLength(), "\n\n", null);
				pdfObjects.add("\n\n");
			}
			

		} catch (BadLocationException ex) {
		    ex.printStackTrace();
		}
		textpane.setDocument(document);
		
		
		// Once the window is first shown, the viewport is scrolled to the origin so the dialog
		// opens at the title.
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowOpened(WindowEvent e) {
				
				textpane.scrollRectToVisible(new Rectangle(new Point(0, 0)));
				
			}
			
		});
		
		
	}

	
	/**
	 * Looks up a display title by the Kpi's name through TitleGetter; if that yields an empty
	 * string, the MeanTimesCategory values are searched for one whose MTB or MTT symbol equals the
	 * name, and that category's matching name is returned. With no match the empty string is
	 * returned.
	 */
	private String findTitle(final Kpi kpi) {
		
		String ret = cl.cgs.rmes.utilities.TitleGetter.getTitle(kpi.name());

		if(ret.isEmpty()) {
			MeanTimesCategory[] values = MeanTimesCategory.values();
			for(final MeanTimesCategory c : values) {
				if(kpi.name().equals(c.getMtbSymbol())) {
					return c.getMtbName();
				}
				if(kpi.name().equals(c.getMttSymbol())) {
					return c.getMttName();
				}
			}
		}
		
		return ret;
		
	}
	
	
	/**
	 * Overrides the packed size with 800x600 and centers the dialog on screen; because it is
	 * modal, setVisible returns only after the dialog closes.
	 */
	public void showMe() {
		setSize(800, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	/**
	 * Directories are always accepted so the user can navigate; a file is accepted only if its
	 * name splits on dots into exactly two parts and the second is lowercase "pdf", e.g.
	 * "metric.pdf" yes, "a.b.pdf" and "metric.PDF" no.
	 */
	private class PdfFileFilter extends javax.swing.filechooser.FileFilter {

		@Override
		public boolean accept(File f) {

        	if(f.isDirectory()) {
        		return true;
        	}	
        	String name = f.getName();
        	String[] split = name.split("\\.");
        	if(split.length==2) {
        		return split[1].equals("pdf");
        	}	
			return false;
		}

		@Override
		public String getDescription() {
			return "Documento PDF (.pdf)";
		}

	}
	
	/**
	 * Standalone launcher that builds the dialog on the event dispatch thread with no owner window
	 * and a null buffer.
	 */
	public static void main(String[] args) {

		EventQueue.invokeLater(new Runnable() {
			
			@Override
			public void run() {
								
				SettingsMetricResumeDialog dialog =
									new SettingsMetricResumeDialog(null, null);
				dialog.showMe();

			}

		});
		
		

	}
	
	
	/**
	 * Walks pdfObjects in order and adds each entry to an iText Document written to the file:
	 * Strings as 8-point paragraphs, Object[] headings at their stored size, with style 1 (bold)
	 * Times-Roman, and Icons as images. Any failure is printed and rethrown as a RuntimeException
	 * wrapping the cause, which buttonExportActionPerformed reports.
	 */
	private void exportPdf(File file) {
	
		try {
			
			Document document = new Document();
			FileOutputStream fos = new FileOutputStream(file);
			
			PdfWriter.getInstance(document, fos);
			document.open();

			
			for(final Object pdfObject : pdfObjects) {
				
				if(pdfObject instanceof String) {
					Paragraph paragraph =
							new Paragraph((String)pdfObject,
									FontFactory.getFont("Times-Roman", 8f, 1, BaseColor.BLACK));
					document.add(paragraph);
				} else if(pdfObject instanceof Object[]) {
					Object[] array = (Object[])pdfObject;
					String msg = (String) array[0];
					Integer size = (Integer) array[1];
					Paragraph paragraph =
							new Paragraph(msg,
									FontFactory.getFont("Times-Roman", size, 1, BaseColor.BLACK));
					document.add(paragraph);
				} else if(pdfObject instanceof Icon) {

					Icon icon = (Icon)pdfObject;
					BufferedImage bi = toBufferedImage(icon);

					// Images at least 1500 px wide are cut into vertical slices of 1500 px plus a
					// remainder slice; e.g. width 3200 gives n = 2 full slices at x = 0 and 1500
					// and a 200 px slice at x = 3000.
					int cut = 1500;
					float width = (float) bi.getWidth(); 
					
					
					if(width<cut) {
						
						Image pdfImage = Image.getInstance(bi, null);
						// Every image or slice is added at 35% of its pixel size.
						pdfImage.scalePercent(35);
						document.add(pdfImage);						
					} else {

						// wide images are split into slices of cut pixels
						int n = (int)width/cut;
						float r = width % cut;
						
						for(int i=0;i<n;i++) {
							BufferedImage dest = bi.getSubimage(i*cut, 0, cut, bi.getHeight());
							Image pdfImage = Image.getInstance(dest, null);
							pdfImage.scalePercent(35);
							document.add(pdfImage);
						} 

						BufferedImage dest = bi.getSubimage(n*cut, 0, (int)r, bi.getHeight());
						Image pdfImage = Image.getInstance(dest, null);
						pdfImage.scalePercent(35);
						document.add(pdfImage);
						
					}
					
									

				}
				
			}
			
			
			// The document is closed before the stream so iText can finish writing the file into
			// it.
			document.close();
			
			fos.flush();
			fos.close();
			
		} catch(Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Paints the icon at the origin onto a transparent ARGB image of exactly the icon's size;
	 * there is no component, so paintIcon receives null.
	 */
	private BufferedImage toBufferedImage(Icon icon) { 
		BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB); 
		Graphics g = bi.createGraphics(); 
		icon.paintIcon(null, g, 0, 0); 
		g.setColor(Color.WHITE);
		g.dispose(); 
		return bi;
	}

	
	private JButton buttonClose;
	private JButton buttonExport;
	private JTextPane textpane;
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JRadioButton radioVertical;
	private JRadioButton radioHorizontal;
	private JScrollPane jScrollPane2;
	
	/**
	 * Lays out a scroll pane holding textpane in the center and a right-aligned row of two hidden
	 * radio buttons, Export and Close along the bottom; pack() sizes the dialog before showMe
	 * resets it.
	 */
	private void initComponents()
	{
		panelCenter = new JPanel();
		jScrollPane2 = new JScrollPane();
		textpane = new JTextPane();
		panelButtons = new JPanel();
		radioVertical = new JRadioButton();
		radioHorizontal = new JRadioButton();
		buttonExport = new JButton();
		buttonClose = new JButton();
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		
		panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
		
		jScrollPane2.setViewportView(textpane);
		
		panelCenter.add(jScrollPane2);
		
		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);
		
		panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
		
		radioVertical.setText("Vertical");
		radioVertical.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				radioVerticalActionPerformed(evt);
			}
		});
		
		// Both radio buttons are created but hidden; only radioVertical gets a listener.
		radioVertical.setVisible(false);
		
		panelButtons.add(radioVertical);
		
		radioHorizontal.setText("Horizontal");
		radioHorizontal.setVisible(false);
		
		panelButtons.add(radioHorizontal);
		
		buttonExport.setText("<Exportar>");
		buttonExport.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});
		
		panelButtons.add(buttonExport);
		
		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		
		panelButtons.add(buttonClose);
		
		getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);
		
		pack();
	}
	
	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt)
	{
		dispose();
	}
	
	/**
	 * Opens a save dialog in the last folder from Configuration, suggesting "metric.pdf";
	 * Utilities.getExportableFile derives the target with the "pdf" extension. An existing target
	 * is replaced only after a Yes answer. On export failure the wrapped cause is shown via
	 * String.valueOf, so a null cause shows as "null".
	 */
	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt)
	{
		JFileChooser chooser = new JFileChooser(Configuration.
				getInstance().getLastFolder());
		chooser.setFileFilter(new PdfFileFilter());
		chooser.setSelectedFile(new File("metric.pdf"));
		
		int response = chooser.showSaveDialog(this);
		if(response==JFileChooser.APPROVE_OPTION) {
			
			File file = chooser.getSelectedFile();
			File expFile = Utilities.getExportableFile(file,"pdf");
			boolean export = true;
			
			if(expFile.exists()) {
				response = Utilities.showYesNoQuestion(this, Keys.El_fichero_ya_existe +
						"\n¿" + Keys.Desea_reemplazarlo + "?");
				export = response==JOptionPane.YES_OPTION;
			}
			
			if(export) {
				try {
					exportPdf(expFile);
					Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
				} catch(RuntimeException ex) {
					JOptionPane.showMessageDialog(this, String.valueOf(ex.getCause()),
							Keys.Exportar, JOptionPane.ERROR_MESSAGE);
				}
			}

		}
	}
	
	private void radioVerticalActionPerformed(java.awt.event.ActionEvent evt)
	{
		return;
	}
	
}
