/*
 * Modal dialog with two tabbed text panes, for performance and time indicators, plus Export and
 * Close buttons. The constructor builds the widgets, localizes button and tab titles, then
 * initValues creates three bold attribute sets and calls the per-tab fill methods. Export asks for
 * a PDF path, confirms overwrites and writes pdfObjects into a PDF with iText, showing success or
 * the cause's message.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class SettingsMetricResumeDialog_old extends JDialog
								   implements ConfigurationConstants
{
	
	private ConfigurationMetric buffer;
	/**
	 * Replayed in list order by exportPdf: Strings become paragraphs, Icons become images and
	 * other entries are ignored.
	 */
	private List<Object> pdfObjects = new LinkedList<Object>();	
	
	public SettingsMetricResumeDialog_old(Window window, ConfigurationMetric buffer) {
		// Application-modal: input to the application's other windows is blocked until this dialog
		// is disposed.
		super(window, Keys.Resumen, Dialog.ModalityType.APPLICATION_MODAL);
		this.buffer = buffer;
		// initComponents must come first: initI18NResources sets texts on the buttons and on both
		// tabs, which must already exist.
		initComponents();
		initI18NResources();
		initValues();
		
	}
	
	private void initI18NResources() {
		setIconImage( new ImageIcon(
				getClass().getResource("/icons/mes-logo-64.png")).getImage() );
		buttonClose.setText(Keys.Cerrar);
		buttonExport.setText(Keys.Exportar);
		// Indices 0 and 1 follow the addTab order in initComponents, performance first, then
		// operation.
		tabbed.setTitleAt(0, Keys.get("Indicadores_de_Performance"));
		tabbed.setTitleAt(1, Keys.get("Indicadores_de_Tiempo"));
	}
	
	/**
	 * Shared bold attribute sets: section at 14, subsection at 13 and title at the default size.
	 */
	private SimpleAttributeSet sasSection;
	private SimpleAttributeSet sasSubsection;
	private SimpleAttributeSet sasTitle;
	
	/**
	 * The attribute sets are created before the tab fill methods run, so those methods can use
	 * them.
	 */
	private void initValues() {
		
		sasSection = new SimpleAttributeSet();
		StyleConstants.setBold(sasSection, true);
		StyleConstants.setFontSize(sasSection, 14);

		sasSubsection = new SimpleAttributeSet();
		StyleConstants.setBold(sasSubsection, true);
		StyleConstants.setFontSize(sasSubsection, 13);
		
		sasTitle = new SimpleAttributeSet();
		StyleConstants.setBold(sasTitle, true);
		
		initValuesKpiPerformance();
		initValuesKpiTimes();
		
	}
	
	private void initValuesKpiPerformance() {
	}

	private void initValuesKpiTimes() {
		fillDefault();
	}

	
	private void fillDefault() {
	}
	

	public void showMe() {
		setSize(800, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	/**
	 * Accepts directories, and files whose name has exactly one dot and the lowercase extension
	 * "pdf".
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
	 * Errors are printed and rethrown unchecked, so the caller can report them instead of success.
	 */
	private void exportPdf(File file) {
	
		try {
			
			Document document = new Document();
			FileOutputStream fos = new FileOutputStream(file);
			
			PdfWriter.getInstance(document, fos);
			document.open();

			
			for(final Object pdfObject : pdfObjects) {
				
				// Strings use iText's default paragraph font.
				if(pdfObject instanceof String) {
					document.add(new Paragraph((String)pdfObject));
				} else if(pdfObject instanceof Icon) {
					// Each Icon is rasterized through toBufferedImage and added at 70% of its
					// pixel size.
					Image pdfImage = Image.getInstance(toBufferedImage((Icon) pdfObject), null);
					pdfImage.scalePercent(70);
					document.add(pdfImage);
				}
				
			}
			
			
			// The document is closed before the stream so iText can finish writing into it.
			document.close();
			
			fos.flush();
			fos.close();
			
		} catch(Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Paints the icon at the origin onto a transparent ARGB image of exactly the icon's size,
	 * passing null as the component.
	 */
	private BufferedImage toBufferedImage(Icon icon) { 
		BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB); 
		Graphics g = bi.createGraphics(); 
		icon.paintIcon(null, g, 0, 0);
		g.setColor(Color.WHITE);
		g.dispose(); 
		return bi;
	}

	
	private JTabbedPane tabbed;
	
	private JButton buttonClose;
	private JButton buttonExport;
	private JTextPane textpaneKpisProduction;
	private JTextPane textpaneKpisOperation;
	
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JScrollPane scrollKpisPerformance;
	private JScrollPane scrollKpisOperation;
	
	/**
	 * Builds a tabbed pane whose two tabs each wrap a text pane in a scroll pane, centered above a
	 * right-aligned Export and Close row; the angle-bracket placeholder titles are replaced in
	 * initI18NResources.
	 */
	private void initComponents()
	{
		panelCenter = new JPanel();
		tabbed = new JTabbedPane();
		scrollKpisPerformance = new JScrollPane();
		textpaneKpisProduction = new JTextPane();
		scrollKpisOperation = new JScrollPane();
		textpaneKpisOperation = new JTextPane();
		panelButtons = new JPanel();
		buttonExport = new JButton();
		buttonClose = new JButton();
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		
		panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
		
		scrollKpisPerformance.setViewportView(textpaneKpisProduction);
		
		tabbed.addTab("<Indicadores_de_Performance>", scrollKpisPerformance);
		
		scrollKpisOperation.setViewportView(textpaneKpisOperation);
		
		tabbed.addTab("<Indicadores_de_Operacion>", scrollKpisOperation);
		
		panelCenter.add(tabbed);
		
		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);
		
		panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
		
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
	 * The chooser opens in the last folder from Configuration with no suggested name. The target
	 * gets the "pdf" extension through Utilities.getExportableFile, is replaced only after a Yes
	 * answer, and on failure the dialog shows the message of the exception that exportPdf wrapped.
	 */
	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt)
	{
		JFileChooser chooser = new JFileChooser(Configuration.
				getInstance().getLastFolder());
		chooser.setFileFilter(new PdfFileFilter());
		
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
				} catch(RuntimeException e) {
					JOptionPane.showMessageDialog(this, e.getCause().getMessage(),
							Keys.Exportar, JOptionPane.ERROR_MESSAGE);
				}
			}

		}
	}
	
	
}
