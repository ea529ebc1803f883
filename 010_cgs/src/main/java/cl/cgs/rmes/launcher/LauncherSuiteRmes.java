package cl.cgs.rmes.launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class LauncherSuiteRmes {

    public void launch() {
        try {
            final String vmparams = getVmParameters();
            String javaPath = "java.exe";

            File file = new File("jre");
            if (file.exists()) {
                file = new File(file, "bin");
                if (file.exists()) {
                    file = new File(file, "java.exe");
                    if (file.exists()) {
                        javaPath = "jre\\bin\\java.exe";
                    }
                }
            }

            Runtime.getRuntime().exec(javaPath + " " + vmparams + " -cp bin\\suitermes.jar cl.cgs.suitermes.core.SuiteMainCore");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static String getVmParameters() {
        String xmx = "-Xmx4g";
        File file = new File("rmessuite.vmoptions");
        if (file.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
                String line = br.readLine();
                xmx = line.trim();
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
