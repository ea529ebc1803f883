/*
 * Drag-and-drop handler that accepts a dropped file list and passes only its first file to a
 * StorageImportAction. canImport accepts any transfer offering the file-list flavor, and
 * importData rejects pastes, handing the file over only for drops.
 */
package cl.cgs.rmes.storage;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.TransferHandler;

public class StorageFileTransferHandler extends TransferHandler {
    
    private final StorageImportAction importAction;
    
    public StorageFileTransferHandler(StorageImportAction importAction) {
        super();
        this.importAction = importAction;
    }

    @Override
    public boolean canImport(TransferHandler.TransferSupport info) {
        if (info.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            return true;
        }
        return false;
    }
    
    private File getFile(TransferHandler.TransferSupport info) {
        if (info.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            Transferable trans = info.getTransferable();
            try {
                // The cast is unchecked; the file-list flavor is defined to deliver a List of
                // File. Only the first entry is used and further dropped files are ignored.
                List<File> files = (List<File>) trans.getTransferData(DataFlavor.javaFileListFlavor);
                
                return files.get(0);
            } catch (UnsupportedFlavorException ex) {
                // Returning null makes importData report the transfer as not imported.
                return null;
            } catch (IOException ex) {
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean importData(TransferHandler.TransferSupport info) {
        if (!info.isDrop()) {
            return false;
        }
        File file = getFile(info);
        if (file == null) {
            return false;
        }
        importAction.actionPerformed(file);
        
        return true;
    }
}
