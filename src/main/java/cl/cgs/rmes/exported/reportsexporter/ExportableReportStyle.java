package cl.cgs.rmes.exported.reportsexporter;

/**
 * Font sizes of an exported report. DEFAULT is the style of every report unless a client's
 * style is set.
 */
public interface ExportableReportStyle {

    /**
     * A single stateless instance shared by every report that keeps the default style. Body and
     * dates are 10, subtitles 12, titles 16.
     */
    ExportableReportStyle DEFAULT = new ExportableReportStyle() {
        @Override
        public int getFontSizeInt() {
            return 10;
        }

        @Override
        public int getTitleFontSizeInt() {
            return 16;
        }

        @Override
        public int getSubtitleFontSizeInt() {
            return 12;
        }

        @Override
        public int getDateFontSizeInt() {
            return 10;
        }
    };

    int getFontSizeInt();

    int getTitleFontSizeInt();

    int getSubtitleFontSizeInt();

    int getDateFontSizeInt();
}
