package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.properties.Configuration;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Save dialog for exports. The formats offered are flags added together (HTML + EXCEL + PDF); it
 * opens in the last folder used and remembers the folder of the file chosen.
 */
public class MesExporterSaveFileChooser {

    public static final int HTML = 1;
    public static final int EXCEL = 2;
    public static final int PDF = 4;

    private final Component parent;
    private final JFileChooser chooser;

    public MesExporterSaveFileChooser(Component parent, int options) {
        this(parent);
        // Filters are added in the order Excel, HTML, PDF whatever the flag values. So filters[0],
        // the preselected one, is Excel whenever EXCEL is set.
        if ((options & EXCEL) != 0) {
            chooser.addChoosableFileFilter(ExcelFileFilter.getInstance());
        }
        if ((options & HTML) != 0) {
            chooser.addChoosableFileFilter(new HtmlFileFilter());
        }
        if ((options & PDF) != 0) {
            chooser.addChoosableFileFilter(new PdfFileFilter());
        }
        FileFilter[] filters = chooser.getChoosableFileFilters();
        // With options 0, no filter is added and the chooser offers none.
        if (filters.length > 0) {
            chooser.setFileFilter(filters[0]);
        }
    }

    protected MesExporterSaveFileChooser(Component parent, MesFileFilter filter) {
        this(parent);
        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);
    }

    private MesExporterSaveFileChooser(Component parent) {
        this.parent = parent;
        this.chooser = new JFileChooser(Configuration.getInstance().getLastFolder());
        // Removing the all-files filter means every offered filter is a MesFileFilter, which the
        // cast in getData relies on.
        this.chooser.setAcceptAllFileFilterUsed(false);
    }

    /**
     * Preselects the filter of the given flag (HTML, EXCEL or PDF).
     */
    public void setDefaultFilter(int option) {
        // A combined option such as HTML + PDF = 5 matches no single flag. type is then null,
        // which no getClass() equals, so the selection stays unchanged.
        Class<?> type = option == EXCEL ? ExcelFileFilter.class
                : option == PDF ? PdfFileFilter.class
                : option == HTML ? HtmlFileFilter.class : null;
        for (FileFilter f : chooser.getChoosableFileFilters()) {
            if (f.getClass() == type) {
                chooser.setFileFilter(f);
            }
        }
    }

    /**
     * Preselects the filter of the same format, adding it when the chooser does not offer it.
     */
    public void setSelectedFilter(MesFileFilter filter) {
        for (FileFilter f : chooser.getChoosableFileFilters()) {
            // Compared by class, not by identity, so a fresh filter selects the instance the
            // chooser already offers.
            if (f.getClass() == filter.getClass()) {
                chooser.setFileFilter(f);
                return;
            }
        }
        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);
    }

    /**
     * Shows the dialog; null when the user cancels. The file gets the chosen filter's extension.
     */
    public MesDataFileChooser getData() {
        if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = chooser.getSelectedFile();
        if (file == null) {
            return null;
        }
        MesFileFilter filter = (MesFileFilter) chooser.getFileFilter();
        String ext = "." + filter.getExtension();
        // The check ignores case. "Report.PDF" is kept, "report" becomes "report.pdf", and
        // "report.txt" becomes "report.txt.pdf".
        if (!file.getName().toLowerCase().endsWith(ext.toLowerCase())) {
            file = new File(file.getParentFile(), file.getName() + ext);
        }
        // A bare file name has no parent, and then the last folder is left as it was.
        if (file.getParentFile() != null) {
            Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
        }
        return new MesDataFileChooser(file, filter);
    }
}
