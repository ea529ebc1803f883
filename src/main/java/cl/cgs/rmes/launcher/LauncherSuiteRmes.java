/*
 * Starts the suite as a separate Java process from bin/suitermes.jar. It uses JVM options read
 * from rmessuite.vmoptions and the jre/bin launcher when that is present.
 */
package cl.cgs.rmes.launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class LauncherSuiteRmes {

    public void launch() {
        try {
            final String vmparams = getVmParameters();
            // java.exe on Windows, java elsewhere; the installation's own jre/bin is taken first
            String java = File.separatorChar == '\\' ? "java.exe" : "java";
            // Without a bundled JRE, the bare command name is used and the operating system's PATH
            // resolves it.
            String javaPath = java;

            File file = new File("jre");
            if (file.exists()) {
                file = new File(file, "bin");
                if (file.exists()) {
                    file = new File(file, java);
                    if (file.exists()) {
                        javaPath = file.getPath();
                    }
                }
            }

            // Runtime.exec splits this single string on whitespace, so an options line with
            // several options becomes separate arguments. The child's output is not read here.
            Runtime.getRuntime().exec(javaPath + " " + vmparams + " -cp " + new File("bin", "suitermes.jar").getPath()
                    + " cl.cgs.suitermes.core.SuiteMainCore");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static String getVmParameters() {
        // The default heap limit is used when the file is missing, unreadable or empty.
        String xmx = "-Xmx4g";
        File file = new File("rmessuite.vmoptions");
        if (file.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
                // Only the first line is used, and it replaces -Xmx4g entirely. For example, "
                // -Xmx2g -Dx=y " becomes "-Xmx2g -Dx=y", while a blank first line gives no options
                // at all.
                String line = br.readLine();
                if (line != null) {
                    xmx = line.trim();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException ex1) {
                    }
                }
            }
        }
        return xmx;
    }

}
