/*
 * Shows a modal dialog that fetches the company structure from a provider URL, arranges the flat
 * node list into a tree, and lets the user download the selected plant. The constructor builds the
 * Swing layout. Then initTree loads the nodes through PlantExporterUtilities, links them with
 * createTree, orders them with sortTree and installs a single-selection JTree. The selection
 * listener keeps selectedNode and the download button in step. The button drives download and
 * downloadFromServer, which retry the import and may fall back to a backup. On success the project
 * is published with firePropertyChange and the dialog disposes itself.
 */
package cl.cgs.rmes.storage;

import cl.cgs.engine.exceptions.EngineRuntimeException;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.rmes.plugins.PluginContextCLRunnable;
import cl.cgs.rmes.plugins.PluginContextCLRunner;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.server.PlantExporterUtilitiesException;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class StorageSuiteDownloadDialog extends JDialog {

	private static final transient PluginLogger LOG = PluginServices.getLogger(StorageSuiteDownloadDialog.class);
	/**
	 * Written only by the tree selection listener: it holds the last added node, plant or not, and
	 * becomes null when a path is removed. downloadFromServer reads its id and name, so it must be
	 * non-null by then; the listener enables the button only while a plant is selected.
	 */
	private EngineNode selectedNode = null;

	public StorageSuiteDownloadDialog(Window parent, StorageManager storageManager, String providerURL) {
		super(parent, Dialog.ModalityType.APPLICATION_MODAL);

		this.storageManager = storageManager;
		this.providerURL = providerURL;
		initComponents();
		jLabel1.setFont(BebasNeue.getFont());
		// Called after initComponents so that scrollTree already exists to receive the new tree;
		// the flag is always true here, so the fetch is always attempted.
		initTree(true);

		ButtonSuite style = new ButtonSuite();
		style.paintDownloadButton(buttonDownload);

		// The 20-pixel insets of buttonMargin pad the tree panel on every side.
		panelTree.setBorder(new EmptyBorder(buttonMargin));

		panelTree.updateUI();
	}

	private void initTree(boolean isConnectionOk) {
		try {

			// The loading runs through PluginContextCLRunner with this class's loader, so
			// PlantExporterUtilities is created in the plugin's class-loader context; a
			// PluginException from the runner is caught and ignored.
			PluginContextCLRunner.runWithContextCL(new PluginContextCLRunnable() {

				@Override
				public void run() {
					if (isConnectionOk) {
						PlantExporterUtilities pu;

						try {
							pu = new PlantExporterUtilities(getClass().getClassLoader(), providerURL);
							List<EngineNode> estructuraEmpresarial = pu.getCompanyStructure();

							// Create root tree
							EngineNode rootNode = createTree(estructuraEmpresarial);

							// The model is replaced only when nodes came back. With an empty list,
							// createTree returns null and the placeholder tree from
							// initComponents, whose model is null, stays in the viewport and still
							// gets the listener below.
							if (!estructuraEmpresarial.isEmpty()) {
								DefaultTreeModel defaultTreeModel = new DefaultTreeModel(rootNode);
								tree = new JTree(defaultTreeModel);
								tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
								scrollTree.setViewportView(tree);
							}

							tree.addTreeSelectionListener(new TreeSelectionListener() {

								@Override
								public void valueChanged(TreeSelectionEvent evt) {
									TreePath[] paths = evt.getPaths();

									// Only the first changed path is considered
									int i = 0;
									if (i < paths.length) {
										// isAddedPath tells a newly selected path from one being
										// deselected; with single selection, a deselection clears
										// selectedNode and disables the download.
										if (evt.isAddedPath(i)) {
											selectedNode = (EngineNode) paths[i].getLastPathComponent();
											if (selectedNode.isPlant()) {
												buttonDownload.setEnabled(true);
												// Only plants show their name with creation and
												// modification values; selecting a non-plant
												// disables the button but leaves the previous text
												// in areaInfo.
												areaInfo.setText(selectedNode.getNodeName() + " Creada: "
														+ selectedNode.getCreated() + " Modificada: "
														+ selectedNode.getModified());
											} else {
												buttonDownload.setEnabled(false);
											}
										} else {
											selectedNode = null;
											buttonDownload.setEnabled(false);
										}
									}
								}

							});

						} catch (EngineRuntimeException e) {

							// A failure while fetching the structure is only printed; the dialog
							// still opens with whatever tree is in place.
							System.out.println("ERROR");
						}
					}
				}

				@Override
				public PluginException getErrorOnJoin() {
					return null;
				}

			}, getClass().getClassLoader());
		} catch (PluginException e) {
		}

	}

	/**
	 * Links the flat list into a tree by comparing every node n with every candidate hijo, which
	 * is quadratic in list size. A candidate whose parent id matches n's id becomes n's child, and
	 * the first root-flagged node met becomes the returned root. Example: [R root id1, A id2
	 * parent1, P plant id3 parent2] links R to A when n is R and A to P when n is A. Returns null
	 * when no node is flagged root, and root nodes are never attached as children.
	 */
	private EngineNode createTree(List<EngineNode> listaNodos) {
		EngineNode padre = null;
		for (EngineNode n : listaNodos) {
			if (null == padre) {
				if (n.isRoot()) {
					padre = n;
				}
			}
			for (EngineNode hijo : listaNodos) {

				System.out.println("hijo" + hijo.isRoot() + " ss: " + hijo.getNodeName());
				// Root nodes pass this test for every n, so a root without a profile id takes the
				// profile of the first n that has one.
				if (hijo.getIdParent() == n.getIdNode() || hijo.isRoot()) {
					if (hijo.getUserProfile().getIdProfile() == null && n.getUserProfile().getIdProfile() != null) {
						hijo.setUserProfile(n.getUserProfile());
					}

					// Profiles pass down only to plant children already attached, which happens
					// once their parent has been visited as n, so the inherited profiles depend on
					// the order of the list.
					if (hijo.getUserProfile().getIdProfile() != null) {
						for (EngineNode nieto : hijo.getChildren()) {
							if (nieto.isPlant() && nieto.getUserProfile().getIdProfile() == null) {
								nieto.setUserProfile(hijo.getUserProfile());
							}
						}

					}

					if (!hijo.isRoot()) {
						hijo.setParentNode(n);
						n.addChild(hijo);
					}
				}
			}
		}

		sortTree(padre);

		return padre;
	}

	/**
	 * Reorders every level bottom-up so that children with children of their own come first and
	 * leaves last, each group keeping its prior order; for example [L1, B, L2, C] with B and C
	 * non-leaf becomes [B, C, L1, L2]. A null or leaf node is left unchanged.
	 */
	private void sortTree(EngineNode padre) {

		if (padre != null && !padre.isLeaf()) {

			for (EngineNode child : padre.getChildren()) {
				sortTree(child);
			}

			List<EngineNode> listParents = new ArrayList<EngineNode>();
			List<EngineNode> listLeafs = new ArrayList<EngineNode>();

			for (EngineNode child : padre.getChildren()) {
				if (child.isLeaf()) {
					listLeafs.add(child);
				} else {
					listParents.add(child);
				}
			}
			// The reorder takes effect by clearing and refilling, in place, the list returned by
			// getChildren, after both groups have been copied out of it.
			List<EngineNode> children = padre.getChildren();
			children.clear();
			for (EngineNode nodeWithChildren : listParents) {
				children.add(nodeWithChildren);
			}

			for (EngineNode leaf : listLeafs) {
				children.add(leaf);
			}
		}
	}

	private final StorageManager storageManager;
	private final String providerURL;
	private final Insets buttonMargin = new Insets(20, 20, 20, 20);

	/**
	 * Fills its whole area with a horizontal gray gradient, darker (77) at the left edge and
	 * lighter (108) at the right, since both gradient points lie on y = 0.
	 */
	public class MyNewPanel extends JPanel {

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2d = (Graphics2D) g;

			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

			int w = getWidth();
			int h = getHeight();

			Color color1 = new Color(77, 77, 77);
			Color color2 = new Color(108, 108, 108);
			GradientPaint gp = new GradientPaint(w, 0, color2, 0, 0, color1);
			g2d.setPaint(gp);
			g2d.fillRect(0, 0, w, h);
		}

	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton buttonDownload;
	private JScrollPane scrollTree;
	private JTree tree;
	private JPanel panelHeader;
	private JLabel jLabel1;
	private JPanel panelServer;
	private JPanel panelTree;
	private JPanel jPanel5;
	private JPanel jPanel4;
	private JLabel areaInfo;
	// End of variables declaration//GEN-END:variables

	private void initComponents() {

		panelServer = new JPanel();
		panelHeader = new JPanel();
		jLabel1 = new JLabel();
		panelTree = new JPanel();
		scrollTree = new JScrollPane();
		tree = new JTree();
		jPanel5 = new JPanel();
		buttonDownload = new JButton();
		areaInfo = new JLabel();
		jPanel4 = new JPanel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

		panelServer.setLayout(new BoxLayout(panelServer, BoxLayout.Y_AXIS));

		panelHeader.setBackground(new Color(51, 51, 51));
		panelHeader.setMaximumSize(new Dimension(32767, 35));
		panelHeader.setMinimumSize(new Dimension(0, 35));
		panelHeader.setName(""); // NOI18N
		panelHeader.setPreferredSize(new Dimension(516, 35));

		jLabel1.setFont(new Font("Bebas Neue", 0, 18)); // NOI18N
		jLabel1.setForeground(new Color(255, 255, 255));
		jLabel1.setText("Áreas Disponibles");

		GroupLayout panelHeaderLayout = new GroupLayout(panelHeader);
		panelHeader.setLayout(panelHeaderLayout);
		panelHeaderLayout.setHorizontalGroup(
				panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(panelHeaderLayout.createSequentialGroup().addGap(19, 19, 19).addComponent(jLabel1)
								.addContainerGap(272, Short.MAX_VALUE)));
		panelHeaderLayout.setVerticalGroup(
				panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelHeaderLayout
						.createSequentialGroup().addContainerGap().addComponent(jLabel1).addContainerGap(-1, Short.MAX_VALUE)));

		panelServer.add(panelHeader);

		panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));

		// The placeholder tree starts with no model; initTree swaps in a new JTree when the
		// company structure is not empty.
		tree.setModel(null);
		tree.setPreferredSize(new Dimension(100, 68));
		scrollTree.setViewportView(tree);

		panelTree.add(scrollTree);

		panelServer.add(panelTree);

		jPanel5.setMaximumSize(new Dimension(32767, 80));
		jPanel5.setMinimumSize(new Dimension(0, 80));
		jPanel5.setPreferredSize(new Dimension(436, 80));

		buttonDownload.setFont(new Font("Bebas Neue", 1, 12)); // NOI18N
		buttonDownload.setText("Descargar");
		buttonDownload.setMaximumSize(new Dimension(90, 33));
		buttonDownload.setMinimumSize(new Dimension(90, 33));
		buttonDownload.setPreferredSize(new Dimension(90, 33));
		buttonDownload.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonDownloadActionPerformed(evt);
			}
		});

		GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
		jPanel5.setLayout(jPanel5Layout);
		jPanel5Layout.setHorizontalGroup(
				jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanel5Layout.createSequentialGroup().addContainerGap().addComponent(areaInfo)
								.addContainerGap(390, Short.MAX_VALUE))
						.addGroup(GroupLayout.Alignment.TRAILING,
								jPanel5Layout.createSequentialGroup().addContainerGap(-1, Short.MAX_VALUE)
										.addComponent(buttonDownload, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
										.addGap(21, 21, 21)));
		jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel5Layout
				.createSequentialGroup().addContainerGap().addComponent(areaInfo)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
				.addComponent(buttonDownload, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(20, 20, 20)));

		panelServer.add(jPanel5);

		jPanel4.setForeground(new Color(51, 51, 51));
		jPanel4.setMaximumSize(new Dimension(32767, 35));
		jPanel4.setMinimumSize(new Dimension(0, 35));
		jPanel4.setPreferredSize(new Dimension(516, 35));
		jPanel4.setRequestFocusEnabled(false);

		GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
		jPanel4.setLayout(jPanel4Layout);
		jPanel4Layout.setHorizontalGroup(
				jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
		jPanel4Layout.setVerticalGroup(
				jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 35, Short.MAX_VALUE));

		panelServer.add(jPanel4);

		getContentPane().add(panelServer);

		pack();
	}

	/**
	 * A non-null server response means the plant arrived. Its project goes out as the new value of
	 * a property change with an empty name, which listeners on this dialog receive, and then the
	 * dialog closes. A null response and a StorageManagerException both show the same warning.
	 */
	private void buttonDownloadActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonDownloadActionPerformed

		try {
			CgsUtilSuitePlantDownload cgsUtilPlantDownload = download();
			CgsUtilSuitePlantDownload.PlantDownloadServerResponse plantDownloadServerResponse = cgsUtilPlantDownload.getPlantDownloadServerResponse();
			if (plantDownloadServerResponse != null) {
				firePropertyChange("", null, plantDownloadServerResponse.getProject());
				dispose();
			} else {
				Utilities.showWarn(this, "No fue posible descargar la planta");
			}
		} catch (StorageManagerException ex) {
			Utilities.showWarn(this, "No fue posible descargar la planta");
			LOG.error(ex);
		}
	}// GEN-LAST:event_buttonDownloadActionPerformed

	/**
	 * Returns the helper whose response the caller inspects; when the user declines the backup in
	 * downloadFromServer, no exception reaches here.
	 */
	private CgsUtilSuitePlantDownload download() throws StorageManagerException {

		CgsUtilSuitePlantDownload cgsUtilPlantDownload = new CgsUtilSuitePlantDownload();
		try {
			LOG.info("Se procede a descargar planta");
			downloadFromServer(cgsUtilPlantDownload);
			LOG.info("Planta descargada correctamente");
		} catch (StorageManagerException ex) {
			throw ex;
		}

		return cgsUtilPlantDownload;
	}

	private void downloadFromServer(CgsUtilSuitePlantDownload cgsUtilPlantDownload) throws StorageManagerException {
		try {
			// Up to three identical import attempts are made, and each is repeated only on
			// PlantExporterUtilitiesException; other exceptions are not caught here. After the
			// third failure the user may choose the latest backup. A failure of that backup
			// becomes a StorageManagerException, and answering No returns normally.
			cgsUtilPlantDownload.importFileFromServer(this, storageManager, selectedNode.getIdNode(), selectedNode.getNodeName(), providerURL, false);
		} catch (PlantExporterUtilitiesException ex) {
			try {
				LOG.info("Planta no encontrada, se intenta nuevamente la descarga (intento 2 de 3)");
				cgsUtilPlantDownload.importFileFromServer(this, storageManager, selectedNode.getIdNode(), selectedNode.getNodeName(), providerURL, false);
				LOG.info("********************  Planta descargada correctamente en el intento 2 ********************************");
			} catch (PlantExporterUtilitiesException ex1) {
				try {
					LOG.info("Planta no encontrada, se intenta nuevamente la descarga (intento 3 de 3)");
					cgsUtilPlantDownload.importFileFromServer(this, storageManager, selectedNode.getIdNode(), selectedNode.getNodeName(),
							providerURL, false);
					LOG.info("********************  Planta descargada correctamente en el intento 3 ********************************");
				} catch (PlantExporterUtilitiesException ex2) {
					LOG.error("No fue posible descargar la planta, no se realizarán mas intentos");
					LOG.warn("Planta no encontrada");
					int showYesNoQuestion = Utilities.showYesNoQuestion(this,
							"No fue posible importar la planta del servidor,\n ¿desea importar el último respaldo?");
					if (showYesNoQuestion == JOptionPane.YES_OPTION) {
						try {
							cgsUtilPlantDownload.importBkpFileFromServer(this, storageManager, selectedNode.getIdNode(),
									selectedNode.getNodeName(), providerURL, false);
						} catch (PlantExporterUtilitiesException ex3) {
							throw new StorageManagerException("No se pudo reestablecer la planta desde el respldo");
						}
					}

				}
			}
		}
	}

	/**
	 * Centers the dialog on the screen; because it is application-modal, setVisible blocks the
	 * caller until the dialog is disposed.
	 */
	void showMe() {

		setLocationRelativeTo(null);
		setVisible(true);
	}

}
