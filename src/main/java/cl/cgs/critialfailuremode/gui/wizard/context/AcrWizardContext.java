package cl.cgs.critialfailuremode.gui.wizard.context;

import cl.cgs.critialfailuremode.gui.CfmJackKnifeDialog;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizardRowOccurrence;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage1;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage2;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage3;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage5;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage6;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelMain;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage4;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage7;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.sytenix.ishikawa.diagrama.FilaCaracteristica;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;
import cl.sytenix.ishikawa.diagrama.PanelCaracteristicas;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Holds the state of the ACR wizard for one failure mode: per-page data that is persisted, plus
 * transient UI references (panels, dialog, page maps) that persist and restore never touch. After
 * a restore the UI fields are null and the maps are empty until the wizard rebuilds them.
 */
public class AcrWizardContext
		implements ODBPersistent

{

	/**
	 * Modo de falla al que vamos a hacer el ACR.
	 */
	private CriticalFailureMode cfm;

	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 0 ///////////////////////////////
	///////////////////////////////////////////////////////////
	
	private String page0_title = "";
	private String page0_identifier = "";
	private String page0_priority = "";
	/**
	 * Both dates start at construction time, so an untouched context reports open and close on the
	 * same instant; restore applies the same default when the attribute is absent.
	 */
	private Date page0_dateOpen = new Date();
	private Date page0_dateClose = new Date();
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 1 ///////////////////////////////
	///////////////////////////////////////////////////////////

	public static final String PATH_TO_IMG_ACR = "./img/acr";
	/**
	 * Page models stay null until set, and restore can set them back to null, so callers must
	 * check before use.
	 */
	private AcrWizModelPage1 page1_tableModel;
	private List<String /*name of file*/> page1_listImagesNames = new ArrayList<String>();
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 2 ///////////////////////////////
	///////////////////////////////////////////////////////////

	private AcrWizModelPage2 page2_tableModel;
	private List<AcrWizardRowOccurrence> page2_listOcurrences = new ArrayList<AcrWizardRowOccurrence>();
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 3 ///////////////////////////////
	///////////////////////////////////////////////////////////
	private AcrWizModelPage3 page3_tableModel;
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 5 ///////////////////////////////
	///////////////////////////////////////////////////////////
	private AcrWizModelPage5 page5_tableModel;
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 6 ///////////////////////////////
	///////////////////////////////////////////////////////////
	
	private AcrWizModelPage6 page6_tableModel;
	
	
	
	
	
	
	
	
	/**
	 * Es el panel principal donde se agrega al content anel los paneles de las paginas.
	 */
	private transient AcrWizardPanelMain mainPanel;

	/**
	 * Es el panel donde se obtiene el template a utilizar.
	 */
	private transient AcrWizardPanelPage7 panelTemplate;

	/**
	 * Es el dialogo que contiene a los paneles.
	 */
	private transient CfmJackKnifeDialog parentDialog;

	/**
	 * Mapa con las paginas.
	 */
	private final transient Map<Integer, AcrWizardPanelPageInterface> mapPages;
	
	/**
	 * Mapa con las paginas de templates.
	 */
	private final transient Map<Integer, AcrWizardTemplatePanelAbstract> mapTemplatePanels;








	/**
	 * Constructor.
	 */
	public AcrWizardContext() {
		// The no-arg constructor leaves cfm null, unlike the other constructor; restore is
		// expected to fill it from the stored reference.
		mapPages = new HashMap<Integer, AcrWizardPanelPageInterface>();
		mapTemplatePanels = new HashMap<Integer, AcrWizardTemplatePanelAbstract>();
	}


	public AcrWizardContext(CriticalFailureMode failureMode) {
		// Goes through the setter so a null argument is replaced by a placeholder failure mode
		// instead of leaving cfm null.
		setFailureMode(failureMode);
		mapPages = new HashMap<Integer, AcrWizardPanelPageInterface>();
		mapTemplatePanels = new HashMap<Integer, AcrWizardTemplatePanelAbstract>();
	}





	/**
	 * @return the parentDialog
	 */
	public CfmJackKnifeDialog getParentDialog() {
		return parentDialog;
	}
	/**
	 * @param parentDialog the parentDialog to set
	 */
	public void setParentDialog(CfmJackKnifeDialog parentDialog) {
		this.parentDialog = parentDialog;
	}
	/**
	 * @return the panelTemplate
	 */
	public AcrWizardPanelPage7 getPanelTemplate() {
		return panelTemplate;
	}
	/**
	 * @param panelTemplate the panelTemplate to set
	 */
	public void setPanelTemplate(AcrWizardPanelPage7 panelTemplate) {
		this.panelTemplate = panelTemplate;
	}
	/**
	 * @return the mainPanel
	 */
	public AcrWizardPanelMain getMainPanel() {
		return mainPanel;
	}
	/**
	 * @return the interval
	 */
	public IInterval getInterval() {
		// Returns a new, default Interval on every call; nothing about this context is stored in
		// it.
		return new Interval();
	}
	/**
	 * @param mainPanel the mainPanel to set
	 */
	public void setMainPanel(AcrWizardPanelMain mainPanel) {
		this.mainPanel = mainPanel;
	}
	/**
	 * @return the cfm
	 */
	public CriticalFailureMode getFailureMode() {
		return cfm;
	}
	/**
	 * @return the mapPages
	 */
	public Map<Integer, AcrWizardPanelPageInterface> getMapPages() {
		// Returns the live map, not a copy; pages are registered by callers through this
		// reference.
		return mapPages;
	}
	/**
	 * @return the mapPagesTemplate
	 */
	public Map<Integer, AcrWizardTemplatePanelAbstract> getMapPanelsTemplate() {
		return mapTemplatePanels;
	}

	/**
	 * Retorna el panel de ishikawa.
	 * @return
	 */
	public AcrWizardPanelPageInterface getIshikawaPanel() {
		// The Ishikawa page is always looked up under key 4.
		return getPage(AcrWizardPanelPage4.PANEL_NUMBER);
	}

	/**
	 * Retorna las filas de caracteristicas del panel de ishikawa.
	 * @return
	 */
	public List<FilaCaracteristica> getIshikawaRows() {
		List<FilaCaracteristica> list = new ArrayList<FilaCaracteristica>();
		// obtenemos el panel de ishikawa
		AcrWizardPanelPageInterface page4 = getIshikawaPanel();
		// obtenemos el panel de ishikawa de ese page
		JPanelIshikawa ishikawaPanel = ((AcrWizardPanelPage4)page4).getIshikawaPanel();
		// Before the diagram panel exists the result is an empty list, not null.
		if (ishikawaPanel==null) {
			return list;
		}
		// obtenemos el panel de caracteristicas para poder leer las filas
		PanelCaracteristicas panelCaracteristicas = ishikawaPanel.getPanelCaracteristicas();
		if (panelCaracteristicas!=null) {
			// obtenemos el panel.
			final JPanel panelRows = panelCaracteristicas.getPanelRows();
			FilaCaracteristica row;
			// leemos todos los componentes que deberian ser filas de caracteristicas de ishikawa.
			for (Component c : panelRows.getComponents()) {
				// Every child of the rows panel must be a FilaCaracteristica, or this cast throws
				// ClassCastException.
				row = (FilaCaracteristica)c;
				list.add(row);
			}

		}
		return list;
	}



	/**
	 * Obtiene un panel de la pagina pedida.
	 * @param pageNumber
	 * @return
	 */
	public AcrWizardPanelPageInterface getPage(int pageNumber) {
		// Returns null for a page number that was never registered.
		return mapPages.get(pageNumber);
	}

	/**
	 * Asigna un nuevo fallure mode.
	 * @param failureMode
	 */
	public void setFailureMode(CriticalFailureMode failureMode) {
		// Replaces null with a placeholder, so getFailureMode() never returns null after this
		// setter; Page 3 depends on that to read the name.
		this.cfm = failureMode != null ? failureMode : new CriticalFailureMode("fm fake");
	}

	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 0 ///////////////////////////////
	///////////////////////////////////////////////////////////

	/**
	 * @return the page0_title
	 */
	public String getPage0_title() {
		return page0_title;
	}

	/**
	 * @param page0_title the page0_title to set
	 */
	public void setPage0_title(String page0_title) {
		this.page0_title = page0_title;
	}

	/**
	 * @return the page0_identifier
	 */
	public String getPage0_identifier() {
		return page0_identifier;
	}

	/**
	 * @param page0_identifier the page0_identifier to set
	 */
	public void setPage0_identifier(String page0_identifier) {
		this.page0_identifier = page0_identifier;
	}

	/**
	 * @return the page0_priority
	 */
	public String getPage0_priority() {
		return page0_priority;
	}

	/**
	 * @param page0_priority the page0_priority to set
	 */
	public void setPage0_priority(String page0_priority) {
		this.page0_priority = page0_priority;
	}

	/**
	 * @return the page0_dateOpen
	 */
	public Date getPage0_dateOpen() {
		return page0_dateOpen;
	}

	/**
	 * @param page0_dateOpen the page0_dateOpen to set
	 */
	public void setPage0_dateOpen(Date page0_dateOpen) {
		this.page0_dateOpen = page0_dateOpen;
	}

	/**
	 * @return the page0_dateClose
	 */
	public Date getPage0_dateClose() {
		return page0_dateClose;
	}

	/**
	 * @param page0_dateClose the page0_dateClose to set
	 */
	public void setPage0_dateClose(Date page0_dateClose) {
		this.page0_dateClose = page0_dateClose;
	}
	
	
	
	
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 1 ///////////////////////////////
	///////////////////////////////////////////////////////////
	
	

	/**
	 * @return the page1_tableModel
	 */
	public AcrWizModelPage1 getPage1_tableModel() {
		return page1_tableModel;
	}

	/**
	 * @param page1_tableModel the page1_tableModel to set
	 */
	public void setPage1_tableModel(AcrWizModelPage1 page1_tableModel) {
		this.page1_tableModel = page1_tableModel;
	}

	/**
	 * @return the page1_listImagesFiles
	 */
	public List<String> getPage1_listImagesFiles() {
		// Returns the live list, so changes made by callers are persisted.
		return page1_listImagesNames;
	}

	/**
	 * @param page1_listImagesFiles the page1_listImagesFiles to set
	 */
	public void setPage1_listImagesFiles(List<String> page1_listImagesFiles) {
		this.page1_listImagesNames = page1_listImagesFiles;
	}
	
	
	
	
	
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 2 ///////////////////////////////
	///////////////////////////////////////////////////////////

	/**
	 * @return the page2_tableModel
	 */
	public AcrWizModelPage2 getPage2_tableModel() {
		return page2_tableModel;
	}

	/**
	 * @param page2_tableModel the page2_tableModel to set
	 */
	public void setPage2_tableModel(AcrWizModelPage2 page2_tableModel) {
		this.page2_tableModel = page2_tableModel;
	}

	/**
	 * @return the page2_listOcurrences
	 */
	public List<AcrWizardRowOccurrence> getPage2_listOcurrences() {
		return page2_listOcurrences;
	}

	/**
	 * @param page2_listOcurrences the page2_listOcurrences to set
	 */
	public void setPage2_listOcurrences(List<AcrWizardRowOccurrence> page2_listOcurrences) {
		this.page2_listOcurrences = page2_listOcurrences;
	}
	
	
	
	
	
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 3 ///////////////////////////////
	///////////////////////////////////////////////////////////

	/**
	 * @return the page3_tableModel
	 */
	public AcrWizModelPage3 getPage3_tableModel() {
		return page3_tableModel;
	}
	/**
	 * @param page3_tableModel the page3_tableModel to set
	 */
	public void setPage3_tableModel(AcrWizModelPage3 page3_tableModel) {
		this.page3_tableModel = page3_tableModel;
	}
	
	
	
	
	

	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 5 ///////////////////////////////
	///////////////////////////////////////////////////////////
	/**
	 * @return the page5_tableModel
	 */
	public AcrWizModelPage5 getPage5_tableModel() {
		return page5_tableModel;
	}
	/**
	 * @param page5_tableModel the page5_tableModel to set
	 */
	public void setPage5_tableModel(AcrWizModelPage5 page5_tableModel) {
		this.page5_tableModel = page5_tableModel;
	}
	
	
	
	
	
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////// PAGE 6 ///////////////////////////////
	///////////////////////////////////////////////////////////
	/**
	 * @return the page6_tableModel
	 */
	public AcrWizModelPage6 getPage6_tableModel() {
		return page6_tableModel;
	}
	/**
	 * @param page6_tableModel the page6_tableModel to set
	 */
	public void setPage6_tableModel(AcrWizModelPage6 page6_tableModel) {
		this.page6_tableModel = page6_tableModel;
	}

	
	
	
	
	
	
	/**
	 * Writes cfm, the Page 0 fields, the Page 1 to 6 models and the image names. The Page 2
	 * occurrence list and the transient UI fields are not written here, so they are empty after a
	 * restore.
	 */
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement( this.getDescriptorName() );
		e.setReference( "cfm", this.cfm, ctx );

		e.setAttribute( "page0_title", this.page0_title );
		e.setAttribute( "page0_identifier", this.page0_identifier );
		e.setAttribute( "page0_priority", this.page0_priority );
		e.setAttribute( "page0_dateOpen", this.page0_dateOpen );
		e.setAttribute( "page0_dateClose", this.page0_dateClose );
		
		e.setReference( "page1_tableModel", this.page1_tableModel, ctx );
		e.setReference( "page2_tableModel", this.page2_tableModel, ctx );
		// Stores the image file names as a group of String elements; restore reads the same group
		// name back.
		e.addGroup( "page1_listImagesNames"/*name*/, "String"/*objects name*/, this.page1_listImagesNames, ctx );
		
		e.setReference( "page3_tableModel", this.page3_tableModel, ctx );
		e.setReference( "page5_tableModel", this.page5_tableModel, ctx );
		e.setReference( "page6_tableModel", this.page6_tableModel, ctx );

		return e;
	} // persist

	@Override
	public String getDescriptorName() {
		return "AcrWizardContext";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Unlike setFailureMode, this does not apply the placeholder, so cfm can still be null
		// after restore.
		this.cfm = (CriticalFailureMode)e.getReference( "cfm", ctx, true );

		// The defaults match the field initialisers, so an element saved without these attributes
		// restores to the same state as a new context.
		this.page0_title = e.getAttribute( "page0_title", "" );
		this.page0_identifier = e.getAttribute( "page0_identifier", "" );
		this.page0_priority = e.getAttribute( "page0_priority", "" );
		this.page0_dateOpen = e.getAttributeAsDate( "page0_dateOpen", new Date() );
		this.page0_dateClose = e.getAttributeAsDate( "page0_dateClose", new Date() );

		this.page1_tableModel = (AcrWizModelPage1)e.getReference( "page1_tableModel", ctx, true );
		this.page2_tableModel = (AcrWizModelPage2)e.getReference( "page2_tableModel", ctx, true );
		this.page3_tableModel = (AcrWizModelPage3)e.getReference( "page3_tableModel", ctx, true );
		this.page5_tableModel = (AcrWizModelPage5)e.getReference( "page5_tableModel", ctx, true );
		this.page6_tableModel = (AcrWizModelPage6)e.getReference( "page6_tableModel", ctx, true );
		
		// A fresh list is created before reading, so names from any earlier state are not kept.
		this.page1_listImagesNames = new ArrayList<>();
		e.getGroup( "page1_listImagesNames", this.page1_listImagesNames, String.class );
	} // restore
} // class AcrWizardContext
