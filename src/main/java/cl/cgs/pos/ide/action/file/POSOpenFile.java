/*
 * Turns a file into a POSWorkspace, choosing by extension. A .pos file is restored through the ODB
 * XML platform with the application's class loader, and the manual impacts of every fraction
 * node's children are then topped up to a total of 1.0. A .rmes file is checked for version,
 * restored as an RMES workspace, and its root subsystem is duplicated into a POS tree with
 * repeated nicknames renamed. Any other extension yields null.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.core.main.POSSubsystemDuplicator;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.converter.converter.RmesVersion;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.main.storage.RMESOpenFileException;
import cl.cgs.rmes.main.storage.StorageOdb;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBFile;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.core.ODBPlatform;
import cl.garvonix.odb.factory.DefaultODBObjectFactory;
import cl.garvonix.odb.xml.ODBXMLPlatform;

import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

public class POSOpenFile {

    public POSWorkspace openFile(File file) throws ODBException, RMESOpenFileException {
        String ext = Utilities.getExtension(file);
        if (ext.compareTo("pos") == 0) {
            return openPosFile(file);
        } else if (ext.compareTo("rmes") == 0) {
            return openRmesFile(file);
        } else {
            return null;
        }
    }

    private POSWorkspace openPosFile(File openFile) throws ODBException {
        ClassLoader classLoader = POSMainSystem.getInstance().getClassLoader();
        ODBPlatform plat = new ODBXMLPlatform(openFile, classLoader);
        // The double cast goes through Object, so the factory is treated as the default
        // implementation that accepts aliases.
        DefaultODBObjectFactory factory = (DefaultODBObjectFactory) (Object) plat.getObjectFactory();
        factory.addAlias("", "");
        ODBFile fileOdb = new ODBFile(plat);
        ODBPersistent restore = fileOdb.restore();
        POSWorkspace ws = (POSWorkspace) restore;
        // restoreWorkspace runs before the tree is read, so the root node is available to the
        // visitor below.
        ws.restoreWorkspace();

        /**
         * Now, we must correct the impacts of the fraction nodes (corruption recovery)
         */
        POSTreeNode rootNode = ws.getRootNode();
        // Visitor que recorre el arbol y corrige los impactos de las fracciones.
        rootNode.preOrden(new IMesNodeVisitor<POSTreeNode>() {

            @Override
            public void visit(POSTreeNode node) {
                if (node.getMesNodeType().isFraction()) {
                    correctChildImpacts(node);
                }
            }
        });

        return ws;
    }

    /**
     * Raises the first child's manual impact so that all child impacts sum to 100000000 (1.0 at 8
     * decimal places). A sum above that is left unchanged, and a fraction with no children is
     * skipped.
     */
    private void correctChildImpacts(POSTreeNode fraction) {
        List<POSTreeNode> childs = fraction.getChilds();
        int sum = 0;
        for (POSTreeNode c : childs) {
            Probability imp = c.getImpactManualSafe();
            sum += imp.intValue(); // Impacto con 8 decimales de precision.
        }
        // Example: children at 50000000 and 30000000 sum to 80000000, so the first child rises by
        // 20000000 to 70000000.
        if (sum < 100000000 && !childs.isEmpty()) {
            int diff = 100000000 - sum;
            POSTreeNode first = childs.get(0);
            Probability impSafe = first.getImpactManualSafe();
            int intValue = impSafe.intValue();
            impSafe.setIntValue(intValue + diff);
        }
    }

    private POSWorkspace openRmesFile(File file) throws RMESOpenFileException {
        try {

            /**
             * 0. We check the rmes version of the file
             */
            RmesVersion version = StorageOdb.getInstance().getRmesVersion(file);
            // Returning null when the user declines means no workspace is built. The caller treats
            // this like an unsupported file.
            if (!canOpen(version)) {
                return null;
            }

            /**
             * 1. We open the database file...
             */
            Workspace rmesWs = StorageOdb.getInstance().createWorkspace(file, version);

            // The RMES workspace must be restored before its chain and root subsystem are read.
            rmesWs.restore();

            /**
             * 2. Generate the rmes system
             */
            Subsystem ssRoot = rmesWs.getChain().getRootSubsystem();

            POSSubsystemDuplicator creator = new POSSubsystemDuplicator(ssRoot);
            
            POSOpenUtilities.notifyBadNickname( creator );

            /**
             * 3. We create the new POS workspace
             */
            POSWorkspace ws = new POSWorkspace(creator.getRootNode());

            /**
             * 4. We got the POS Workspace
             */
            return ws;

        } catch (Exception ex) {
            throw new RMESOpenFileException(ex);
        }
    }

    /**
     * Asks the user only when the version differs from the current one. The current version opens
     * without a prompt, and an older one opens only on a Yes answer.
     */
    private boolean canOpen(RmesVersion version) {
        POSMainFrameController mf = POSMainSystem.getInstance().getMainFrame();
        if (version != StorageOdb.ACTUAL_VERSION) {
            String msg = "Se ha detectado una version antigua del fichero RMES.\n"
                    + "Solo es posible restaurar el diagrama logico funcional y sus propiedades basicas.\n"
                    + "Se perderan todos los datos asociados a detenciones, modos de falla, entre otros.\n"
                    + "\u00bfDesea continuar?";
            String ttl = Keys.Aviso;
            int option = JOptionPane.YES_NO_OPTION;
            int type = JOptionPane.QUESTION_MESSAGE;
            int response = JOptionPane.showConfirmDialog((Component) mf, msg, ttl,
                    option, type);
            return response == JOptionPane.YES_OPTION;
        }
        return true;
    }
}
