package cl.cgs.rmes.exported.exportFileChooser;

import java.io.File;

/**
 * What the user chose in a save chooser: the file (with the filter's extension) and the filter.
 */
public class MesDataFileChooser {

    private final File file;
    private final MesFileFilter filter;

    public MesDataFileChooser(File file, MesFileFilter filter) {
        this.file = file;
        this.filter = filter;
    }

    public File getFile() {
        return file;
    }

    public MesFileFilter getFilter() {
        return filter;
    }

    /**
     * An absolute path, not a canonical one. Segments such as ".." are kept as chosen.
     */
    public String getExportableFileName() {
        return file.getAbsolutePath();
    }
}
