/*
 * Hosts one Ishikawa diagram editor made of a title strip, the characteristic rows and a
 * scrollable drawing of the diagram, all built over one shared list of Caracteristicas. The
 * constructors only store the title and the contexts, and pick that list. The widgets are built in
 * addNotify, sized from the parent, and rebuilt whenever the panel is added to a container again.
 * obtenerDiagramaGenerado validates the edited list and converts it into a node tree, or returns
 * null after showing an error dialog.
 */
package cl.sytenix.ishikawa.diagrama;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.rmes.utilities.Keys;
import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.to.IshikawaNodo;
import cl.sytenix.ishikawa.util.IshikawaConverter;
import cl.sytenix.ishikawa.util.Utilitarios;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JPanelIshikawa extends JPanel {

	private static final long serialVersionUID = 4858415168268337408L;
	private List<Caracteristicas> listCaracteristicas;
	private TituloDiagrama tituloDiagrama;
	public DiagramaIshikawa diagramaIshikawa;
	private PanelCaracteristicas panelCaracteristicas;
	private String titulo;
	private JPanel panelPrincipal;
	private boolean isEmpty = false;
	private List<Caracteristicas> listOriginal = new ArrayList<Caracteristicas>();
	
	private AcrGuiContext contextAcrGui;
	private AcrWizardContext contextWizard;

	public JPanelIshikawa(IshikawaNodo arbol, List<Caracteristicas> listCcFromAps, boolean empty, final AcrGuiContext contextAcrGui, AcrWizardContext contextWizard) {
		
		this.titulo = arbol.getDescripcion();
		this.contextAcrGui = contextAcrGui;
		this.contextWizard = contextWizard;
		
		isEmpty = false;
		if (isEmpty) {
			// vacio
			this.listCaracteristicas = new ArrayList<Caracteristicas>();
			listOriginal = IshikawaConverter.nodoToCaracteristicas(arbol);

		} else {
			// A non-empty supplied list is used as is, so row edits land in the caller's own list;
			// otherwise the list is converted from the node tree.
			if (listCcFromAps != null && !listCcFromAps.isEmpty()) {
				// completo con informacion previa
				this.listCaracteristicas = listCcFromAps;
			} else {
				this.listCaracteristicas = IshikawaConverter
						.nodoToCaracteristicas(arbol);
			}
		}

		panelPrincipal = new JPanel();
	}

	public JPanelIshikawa(final String titulo, final AcrGuiContext contextAcrGui, final AcrWizardContext contextWizard) {
		
		this.contextWizard = contextWizard;
		this.contextAcrGui = contextAcrGui;
		
		// A blank title shows an error dialog and then throws, so no panel is built.
		if (!titulo.trim().isEmpty()) {
			this.titulo = titulo;
			this.listCaracteristicas = new ArrayList<Caracteristicas>();
			panelPrincipal = new JPanel();
		} else {
			JOptionPane.showMessageDialog(this.getParent(), Keys.get("El_titulo_del_diagrama_no_puede_ser_vacio"), Keys.Error, JOptionPane.ERROR_MESSAGE);
			throw new IllegalArgumentException(
					"El Titulo del diagrama no puede ser vacio");
		}
	}

	public PanelCaracteristicas getPanelCaracteristicas() {
		return panelCaracteristicas;
	}

	public String getTitulo() {
		return this.titulo;
	}

	private void initialize() {
		// Clears earlier children so that a repeated addNotify rebuilds the panel instead of
		// stacking a second copy.
		this.panelPrincipal.removeAll();

		this.panelPrincipal.setLayout(new BorderLayout(0, 0));
		this.panelPrincipal.setBorder(BorderFactory
				.createLineBorder(Color.BLACK));

		// Sizes come from panelPrincipal, which addNotify sets before calling this method.
		tituloDiagrama = new TituloDiagrama(this.panelPrincipal.getSize(),
				this.titulo);
		this.panelPrincipal.add(tituloDiagrama, BorderLayout.NORTH);

		// The diagram is built before the characteristics panel, which receives it so its rows can
		// repaint it. Both get the same list, so row edits show in the drawing.
		diagramaIshikawa = new DiagramaIshikawa(this.panelPrincipal.getSize(),
				this.listCaracteristicas, this.titulo);

		JScrollPane scrollGrafico = new JScrollPane(diagramaIshikawa);
		// The scroll area is 98% of the width and 65% of the height; a 1000 by 564 panel gives 980
		// by 366.
		scrollGrafico.setPreferredSize(new Dimension(
				(int) (this.panelPrincipal.getSize().width * 0.98),
				(int) (this.panelPrincipal.getSize().height * 0.65)));
		this.panelPrincipal.add(scrollGrafico, BorderLayout.SOUTH);

			panelCaracteristicas = new PanelCaracteristicas(
					this.panelPrincipal.getSize(), this.listCaracteristicas,
					this.diagramaIshikawa, contextAcrGui, contextWizard);
		
		

		this.panelPrincipal.add(panelCaracteristicas, BorderLayout.CENTER);

	}

	@Override
	public void addNotify() {

		super.addNotify();

		if (this.getParent().getWidth() != 0
				&& this.getParent().getHeight() != 0) {

			// Subtracting width times 0 leaves the full width; the height loses 6%, so a 1000 by
			// 600 parent gives 1000 by 564.
			Dimension d = new Dimension((this.getParent().getWidth() - this
					.getParent().getWidth() * 0),
					(this.getParent().getHeight() - (int) (this.getParent()
							.getHeight() * 0.06)));

			this.panelPrincipal.setSize(d);
		} else {
			// Fallback size used while the parent has no width or height yet.
			Dimension d = new Dimension(800, 564);

			this.panelPrincipal.setSize(d);
		}

		// With a null or empty title nothing is built, and getDiagramaIshikawa and
		// getPanelCaracteristicas stay null.
		if (this.titulo != null && !this.titulo.isEmpty()) {
			initialize();
			this.add(this.panelPrincipal);
		}
	}

	public IshikawaNodo obtenerDiagramaGenerado() {

		// Checks run in this order: empty list, missing direct cause, other empty fields, repeated
		// rows. The first check that fails shows its dialog and returns null.
		if (listCaracteristicas.isEmpty()) {

			JOptionPane.showMessageDialog(this.getParent(),
					Keys.get("Se_debe_especificar_un_Ambito_una_Causa_Directa_y_una_Causa_Raiz"), Keys.Error,
					JOptionPane.ERROR_MESSAGE);

			return null;
		}

		if (Utilitarios.comprobarCausaDirectaVacia(listCaracteristicas)) {
			JOptionPane.showMessageDialog(this.getParent(),
					Keys.get("Se_debe_especificar_una_Causa_Directa"), Keys.Error,
					JOptionPane.ERROR_MESSAGE);

			return null;
		}

		if (Utilitarios.comprobarVacios(listCaracteristicas)) {
			JOptionPane.showMessageDialog(this.getParent(),
					Keys.get("Se_debe_especificar_un_Ambito_una_Causa_Directa_y_una_Causa_Raiz"), Keys.Error,
					JOptionPane.ERROR_MESSAGE);

			return null;
		}

		if (Utilitarios.comprobarRepetidos(listCaracteristicas)) {
			JOptionPane.showMessageDialog(this.getParent(),
					Keys.get("Existen_filas_repetidas"), Keys.Error,
					JOptionPane.ERROR_MESSAGE);

			return null;
		}
		// Every check passed, so the list and the title are converted into a node tree.
		return IshikawaConverter
				.caracteristicasToNodo(listCaracteristicas, this.titulo);
	}

	public DiagramaIshikawa getDiagramaIshikawa() {
		return diagramaIshikawa;
	}

	public List<Caracteristicas> getListCaracteristicas() {
		return listCaracteristicas;
	}
}
