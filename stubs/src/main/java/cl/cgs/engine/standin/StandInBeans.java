// Stand-in for the suite server's beans (part of SuiteServerStandIn, see there): for each remote
// interface the suite calls, the members it calls, doing the plain work they name on what is kept
// in the stand-in's folder:
//   users.txt     the users (copied on the first start from the shipped users.txt next to this class):
//                 login;password;profile id;profile description;name;email, one a line, id = line order
//   register.txt  the logins and logouts from the suite: id;login;version;login time;logout time
//   plants/<id>/  each uploaded plant: plant.properties, plant.rmes (the project file sent),
//                 backup.rmes (the one before), structure.ser and tuples.ser (what was sent with it)
//   kept/<key>    whatever else the suite sends (reports, settings, flags), given back as kept.
// The server's calculations (reports, KPIs, cluster figures, automatic imports) are not rebuilt: a
// request for one is written in the register of requests and answered as taken.
package cl.cgs.engine.standin;

import cl.cgs.engine.cluster.KpiClusterMetricTypeServer;
import cl.cgs.engine.cluster.KpiClusterUnitTypeServer;
import cl.cgs.engine.exceptions.EnginePlantNotFoudException;
import cl.cgs.engine.exceptions.EngineRuntimeException;
import cl.cgs.engine.transportadores.EngineAjustePeriodos;
import cl.cgs.engine.transportadores.EngineIndicatorType;
import cl.cgs.engine.transportadores.EngineIndicatorUsage;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.EngineProfile;
import cl.cgs.engine.transportadores.EngineProperties;
import cl.cgs.engine.transportadores.EngineReports;
import cl.cgs.engine.transportadores.EngineSsNode;
import cl.cgs.engine.transportadores.EngineSsTuple;
import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.engine.transportadores.UserRmes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONObject;

public class StandInBeans {

    private static final String IFC = "cl.cgs.engine.interfaces.";
    /** Id of the one company node that holds the plants (the suite uploads under node 1). */
    private static final int ROOT = 1;

    private final File usersFile;
    private final File registerFile;
    private final File plants;
    private final File kept;
    private final Map<String, Object> handlers = new HashMap<>();

    public StandInBeans(File folder) throws IOException {
        usersFile = new File(folder, "users.txt");
        registerFile = new File(folder, "register.txt");
        plants = new File(folder, "plants");
        kept = new File(folder, "kept");
        plants.mkdirs();
        kept.mkdirs();
        if (!usersFile.exists()) {
            try (InputStream in = StandInBeans.class.getResourceAsStream("users.txt")) {
                Files.copy(in, usersFile.toPath());
            }
        }
        handlers.put(IFC + "IFCClienteRemote", new Cliente());
        handlers.put(IFC + "IFCPlanta", new Planta());
        handlers.put(IFC + "IFCServiceUser", new ServiceUser());
        handlers.put(IFC + "IFCServicesKPI", new ServicesKpi());
        handlers.put(IFC + "IFCListsALF", new ListsAlf());
        handlers.put(IFC + "IFCClusterReport", new ClusterReport());
        handlers.put(IFC + "IFCSirMesTupleTypeConf", new SirMesTupleTypeConf());
        handlers.put(IFC + "IFCServicesRepository", new ServicesRepository());
    }

    /** The bean that answers the interface, or null when the server has none. */
    Object handler(String type) {
        return handlers.get(type);
    }

    // ------------------------------------------------------------------ users and register

    /** Users file lines as fields, in file order (the id of a user is its position, from 1). */
    private List<String[]> users() {
        List<String[]> list = new ArrayList<>();
        for (String line : lines(usersFile)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                list.add(line.split(";", -1));
            }
        }
        return list;
    }

    private UserRmes user(int id, String[] f) {
        UserRmes u = new UserRmes();
        u.setIdUser(id);
        u.setIdPerfil(Integer.parseInt(f[2].trim()));
        u.setPerfilDesc(f[3]);
        u.setUserName(f[4]);
        u.setEmail(f[5]);
        return u;
    }

    private int profileOf(int idUser) {
        List<String[]> users = users();
        return idUser >= 1 && idUser <= users.size() ? Integer.parseInt(users.get(idUser - 1)[2].trim()) : 0;
    }

    synchronized String usersPage() {
        StringBuilder sb = new StringBuilder("<html><body><h2>Usuarios</h2><table border=\"1\">"
                + "<tr><th>Usuario</th><th>Nombre</th><th>Perfil</th><th>Correo</th></tr>");
        for (String[] f : users()) {
            sb.append("<tr><td>").append(html(f[0])).append("</td><td>").append(html(f[4])).append("</td><td>")
                    .append(html(f[2] + " " + f[3])).append("</td><td>").append(html(f[5])).append("</td></tr>");
        }
        return sb.append("</table></body></html>").toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Writes a request for a calculation the stand-in does not make into the register of requests. */
    private void request(String what) {
        List<String> lines = lines(new File(kept.getParentFile(), "requests.txt"));
        lines.add(now() + ";" + what);
        write(new File(kept.getParentFile(), "requests.txt"), lines);
    }

    // ------------------------------------------------------------------ plants

    private File plantDir(int id) {
        return new File(plants, String.valueOf(id));
    }

    private Properties plantInfo(int id) {
        File f = new File(plantDir(id), "plant.properties");
        if (!f.isFile()) {
            return null;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(f)) {
            p.load(in);
        } catch (IOException ex) {
            throw new EngineRuntimeException(ex);
        }
        return p;
    }

    private List<Integer> plantIds() {
        List<Integer> ids = new ArrayList<>();
        String[] names = plants.list();
        if (names != null) {
            for (String n : names) {
                if (n.matches("\\d+") && plantInfo(Integer.parseInt(n)) != null) {
                    ids.add(Integer.parseInt(n));
                }
            }
        }
        ids.sort(null);
        return ids;
    }

    private int plantByName(int idParent, String name) {
        for (int id : plantIds()) {
            Properties p = plantInfo(id);
            if (p.getProperty("name").equals(name) && p.getProperty("parent").equals(String.valueOf(idParent))) {
                return id;
            }
        }
        return -1;
    }

    private EngineNode plantNode(int id, Properties p) {
        EngineNode n = new EngineNode(id, Integer.valueOf(p.getProperty("parent")), null, p.getProperty("name"));
        n.setNickName(p.getProperty("nick"));
        n.setCreated(new Date(Long.parseLong(p.getProperty("created"))));
        n.setModified(new Date(Long.parseLong(p.getProperty("modified"))));
        n.setUserProfile(new EngineProfile());
        return n;
    }

    /** The plant's project file as last uploaded, or null when there is no such plant. */
    synchronized byte[] plantFile(String id) throws IOException {
        if (id == null || !id.matches("\\d+") || plantInfo(Integer.parseInt(id)) == null) {
            return null;
        }
        return Files.readAllBytes(new File(plantDir(Integer.parseInt(id)), "plant.rmes").toPath());
    }

    private boolean deletePlant(int id) {
        File dir = plantDir(id);
        if (plantInfo(id) == null) {
            return false;
        }
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        Map<Integer, ArrayList<EngineReports>> reports = keptValue("reports", new HashMap<>());
        reports.remove(id);
        keep("reports", (Serializable) reports);
        return dir.delete();
    }

    // ------------------------------------------------------------------ kept values

    @SuppressWarnings("unchecked")
    private <T> T keptValue(String key, T otherwise) {
        File f = new File(kept, key + ".ser");
        if (!f.isFile()) {
            return otherwise;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            throw new EngineRuntimeException("No se pudo leer " + f, ex);
        }
    }

    private void keep(String key, Serializable value) {
        File f = new File(kept, key + ".ser");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(value);
        } catch (IOException ex) {
            throw new EngineRuntimeException("No se pudo guardar " + f, ex);
        }
    }

    private void addReport(int idPlanta, String type, String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        EngineReports r = new EngineReports();
        try {
            r.setFrom(format.parse(from));
            r.setTo(format.parse(to));
        } catch (ParseException | NullPointerException ex) {
            throw new EngineRuntimeException("Fechas del reporte no validas: " + from + " - " + to);
        }
        Map<Integer, ArrayList<EngineReports>> reports = keptValue("reports", new HashMap<>());
        int next = 1;
        for (List<EngineReports> list : reports.values()) {
            for (EngineReports e : list) {
                next = Math.max(next, e.getIdReport() + 1);
            }
        }
        r.setIdReport(next);
        r.setReportType(type);
        r.setGeneratedDate(new Date());
        reports.computeIfAbsent(idPlanta, k -> new ArrayList<>()).add(r);
        keep("reports", (Serializable) reports);
        request("reporte " + type + " planta " + idPlanta + " " + from + " - " + to);
    }

    // ------------------------------------------------------------------ files

    private static List<String> lines(File f) {
        try {
            return f.isFile() ? new ArrayList<>(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) : new ArrayList<>();
        } catch (IOException ex) {
            throw new EngineRuntimeException(ex);
        }
    }

    private static void write(File f, List<String> lines) {
        try {
            File tmp = new File(f.getPath() + ".tmp");
            Files.write(tmp.toPath(), lines, StandardCharsets.UTF_8);
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new EngineRuntimeException(ex);
        }
    }

    private static void writeObject(File f, Object o) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(o);
        }
    }

    private static Object readObject(File f) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            throw new EngineRuntimeException(ex);
        }
    }

    // ------------------------------------------------------------------ beans

    /** IFCClienteRemote (FCClienteBean). */
    public class Cliente {

        public boolean testLogin() {
            return true;
        }

        /** A null password is the LDAP way: the directory has already accepted the user. */
        public ServerResponseObject loginRmes(String login, String password) {
            ServerResponseObject r = new ServerResponseObject();
            List<String[]> users = users();
            for (int i = 0; i < users.size(); i++) {
                String[] f = users.get(i);
                if (f[0].equals(login)) {
                    if (password == null || f[1].equals(password)) {
                        r.setAuthorize(true);
                        r.setUser(user(i + 1, f));
                    } else {
                        r.setMessage("Contraseña incorrecta para el usuario " + login);
                    }
                    return r;
                }
            }
            r.setMessage("El usuario " + login + " no existe");
            return r;
        }

        public boolean changePassword(String login, String password) {
            List<String> lines = lines(usersFile);
            for (int i = 0; i < lines.size(); i++) {
                String[] f = lines.get(i).split(";", -1);
                if (!lines.get(i).startsWith("#") && f.length == 6 && f[0].equals(login)) {
                    f[1] = password;
                    lines.set(i, String.join(";", f));
                    write(usersFile, lines);
                    return true;
                }
            }
            return false;
        }

        /** The company node with the stored plants as its children. */
        public List<EngineNode> getEstructuraEmpresarial(int idUser) {
            return getEstructuraEmpresarial();
        }

        public List<EngineNode> getEstructuraEmpresarial() {
            EngineProfile profile = new EngineProfile();
            profile.setIdProfile(ROOT);
            profile.setName("RMES");
            EngineNode root = new EngineNode(ROOT, -1, null, "RMES", profile, new ArrayList<>());
            for (int id : plantIds()) {
                EngineNode plant = plantNode(id, plantInfo(id));
                if (plant.getIdParent() == ROOT) {
                    plant.setParentNode(root);
                    root.addChild(plant);
                }
            }
            List<EngineNode> list = new ArrayList<>();
            list.add(root);
            return list;
        }

        /** The subsystems sent with the plant, as a flat list (each with its id and parent id). */
        public List<EngineSsNode> getEstructuraPlanta(int idPlanta) {
            File f = new File(plantDir(idPlanta), "structure.ser");
            List<EngineSsNode> list = new ArrayList<>();
            if (f.isFile()) {
                flatten((EngineSsNode) readObject(f), list);
            }
            return list;
        }

        private void flatten(EngineSsNode node, List<EngineSsNode> list) {
            if (node == null) {
                return;
            }
            EngineSsNode copy = new EngineSsNode();
            copy.setIdNode(node.getIdNode());
            copy.setIdParent(node.getIdParent());
            copy.setName(node.getName());
            list.add(copy);
            for (EngineSsNode child : node.getChildren()) {
                flatten(child, list);
            }
        }

        /** Stores the plant (a new one, or a new version of the one of that name); gives its id. */
        public int uploadPlanta(EngineNode node, boolean shouldSplain, EngineSsNode nodes, List<EngineSsTuple> tuplas,
                int planVersion) throws IOException {
            int parent = node.getIdParent() == null ? ROOT : node.getIdParent();
            int id = plantByName(parent, node.getNodeName());
            Properties p;
            long time = System.currentTimeMillis();
            if (id == -1) {
                List<Integer> ids = plantIds();
                id = Math.max(ROOT, ids.isEmpty() ? ROOT : ids.get(ids.size() - 1)) + 1;
                plantDir(id).mkdirs();
                p = new Properties();
                p.setProperty("name", node.getNodeName());
                p.setProperty("parent", String.valueOf(parent));
                p.setProperty("created", String.valueOf(time));
                p.setProperty("version", "0");
            } else {
                p = plantInfo(id);
                File data = new File(plantDir(id), "plant.rmes");
                Files.copy(data.toPath(), new File(plantDir(id), "backup.rmes").toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            File dir = plantDir(id);
            Files.write(new File(dir, "plant.rmes").toPath(), node.getRmesData() == null ? new byte[0] : node.getRmesData());
            writeObject(new File(dir, "structure.ser"), nodes);
            if (tuplas != null) {
                writeObject(new File(dir, "tuples.ser"), new ArrayList<>(tuplas));
            }
            p.setProperty("nick", node.getNickName() == null ? "" : node.getNickName());
            p.setProperty("modified", String.valueOf(time));
            p.setProperty("version", String.valueOf(Integer.parseInt(p.getProperty("version")) + 1));
            try (OutputStream out = new FileOutputStream(new File(dir, "plant.properties"))) {
                p.store(out, "Planta " + id);
            }
            return id;
        }

        /** The id of the plant of that name under the node, or -1. */
        public int existPlant(int idParent, String name) {
            return plantByName(idParent, name);
        }

        public boolean uploadTuplas(int rank, List<EngineSsTuple> tuplas) {
            if (plantInfo(rank) == null) {
                throw new EngineRuntimeException("No existe la planta " + rank);
            }
            try {
                writeObject(new File(plantDir(rank), "tuples.ser"), new ArrayList<>(tuplas));
            } catch (IOException ex) {
                throw new EngineRuntimeException(ex);
            }
            return true;
        }

        /** The plant's data; its project file is fetched by planta/post. */
        public EngineNode getPlantaData(Integer idPlanta) throws EnginePlantNotFoudException {
            Properties p = idPlanta == null ? null : plantInfo(idPlanta);
            if (p == null) {
                throw new EnginePlantNotFoudException("(planta " + idPlanta + ")");
            }
            return plantNode(idPlanta, p);
        }

        /** The plant with the project file it had before its last upload. */
        public EngineNode getBkpPlantaData(Integer idPlanta) throws EnginePlantNotFoudException {
            EngineNode n = getPlantaData(idPlanta);
            File bkp = new File(plantDir(idPlanta), "backup.rmes");
            if (!bkp.isFile()) {
                throw new EnginePlantNotFoudException("(respaldo de la planta " + idPlanta + ")");
            }
            try {
                n.setRmesData(Files.readAllBytes(bkp.toPath()));
            } catch (IOException ex) {
                throw new EngineRuntimeException(ex);
            }
            return n;
        }

        /** Keeps the report asked for the plant between the two dates (dd-MM-yyyy HH:mm:ss). */
        public void createReport(EngineNode plant, String from, String to) {
            addReport(plant.getIdNode(), "Personalizado", from, to);
        }

        public List<EngineReports> getReports(int idPlanta) {
            Map<Integer, ArrayList<EngineReports>> reports = keptValue("reports", new HashMap<>());
            return reports.getOrDefault(idPlanta, new ArrayList<>());
        }

        /** Removes the report of that id (the suite sends the report's id). */
        public boolean removeReports(int idReport) {
            Map<Integer, ArrayList<EngineReports>> reports = keptValue("reports", new HashMap<>());
            for (List<EngineReports> list : reports.values()) {
                if (list.removeIf(r -> r.getIdReport() == idReport)) {
                    keep("reports", (Serializable) reports);
                    return true;
                }
            }
            return false;
        }

        public boolean setAutomaticReportPlanta(int idPlanta, boolean activateReports) {
            keep("automatic-" + idPlanta, activateReports);
            return true;
        }

        public boolean getAutomaticReportPlanta(int idPlanta) {
            return keptValue("automatic-" + idPlanta, false);
        }

        /** One type for each indicator usage kept. */
        public List<EngineIndicatorType> getIndicatorTypes() {
            List<EngineIndicatorType> types = new ArrayList<>();
            for (EngineIndicatorUsage u : keptValue("indicator-usages", new ArrayList<EngineIndicatorUsage>())) {
                EngineIndicatorType t = new EngineIndicatorType();
                t.getUsages().add(u);
                types.add(t);
            }
            return types;
        }

        public boolean uploadIndicatorUsages(List<EngineIndicatorUsage> indicatorUsages) {
            keep("indicator-usages", new ArrayList<>(indicatorUsages));
            return true;
        }

        public List<EngineAjustePeriodos> getAjustePeriodos() {
            return keptValue("ajuste-periodos", new ArrayList<EngineAjustePeriodos>());
        }

        public boolean uploadAjustePeriodos(List<EngineAjustePeriodos> ajustePeriodos) {
            keep("ajuste-periodos", new ArrayList<>(ajustePeriodos));
            return true;
        }

        public EngineProperties getProperties() {
            return keptValue("properties", new EngineProperties());
        }

        public boolean uploadProperties(EngineProperties properties) {
            keep("properties", properties);
            return true;
        }

        public boolean removePlant(int plantId, boolean removePlanta) {
            return deletePlant(plantId);
        }
    }

    /** IFCPlanta (FCPlanta). */
    public class Planta {

        /**
         * True when the lists' codes repeat among themselves or are kept for another plant; the codes
         * are then kept for this plant (its lists, see IFCListsALF).
         */
        public boolean checkPlantasLOSCodeDuplicate(String losCode, List<String> idGroupsString) {
            Set<String> seen = new HashSet<>();
            boolean duplicate = false;
            for (String code : idGroupsString) {
                duplicate |= !seen.add(code);
            }
            HashMap<String, ArrayList<String>> codes = keptValue("list-codes", new HashMap<>());
            for (Map.Entry<String, ArrayList<String>> e : codes.entrySet()) {
                if (!e.getKey().equals(losCode)) {
                    for (String code : e.getValue()) {
                        duplicate |= seen.contains(code);
                    }
                }
            }
            codes.put(losCode, new ArrayList<>(idGroupsString));
            keep("list-codes", codes);
            return duplicate;
        }

        public boolean isUpdateNeedForSelectedPlant(int rank, int version) {
            Properties p = plantInfo(rank);
            return p != null && Integer.parseInt(p.getProperty("version")) > version;
        }

        public boolean deletePlanta(int rank) {
            return deletePlant(rank);
        }

        /** The plant as stored, in the JSON that the suite keeps as info_server.json. */
        public String getInfoServerData(int rank) {
            Properties p = plantInfo(rank);
            if (p == null) {
                throw new EngineRuntimeException("No existe la planta " + rank);
            }
            JSONObject o = new JSONObject();
            o.put("server.planta.id", rank);
            o.put("server.planta.version", Integer.parseInt(p.getProperty("version")));
            o.put("server.planta.name", p.getProperty("name"));
            o.put("server.planta.nick", p.getProperty("nick"));
            o.put("server.planta.modified", Long.parseLong(p.getProperty("modified")));
            return o.toString();
        }
    }

    /** IFCServiceUser (FCServiceUserImpl). */
    public class ServiceUser {

        /** The suite sends the user's id: profiles 4 and 5 may upload plants. */
        public boolean isAuthorizedToUploadPlant(int idUser) {
            return profileOf(idUser) >= 4;
        }

        public int registerLoginFromApp(String user, String version) {
            List<String> lines = lines(registerFile);
            int id = lines.size() + 1;
            lines.add(id + ";" + user + ";" + String.valueOf(version).replace('\n', ' ').replace(';', ',') + ";" + now() + ";");
            write(registerFile, lines);
            return id;
        }

        public void registerLogoutFromApp(int loginIdentifier) {
            List<String> lines = lines(registerFile);
            if (loginIdentifier >= 1 && loginIdentifier <= lines.size() && lines.get(loginIdentifier - 1).endsWith(";")) {
                lines.set(loginIdentifier - 1, lines.get(loginIdentifier - 1) + now());
                write(registerFile, lines);
            }
        }
    }

    /** IFCServicesKPI (FCServicesKPI). */
    public class ServicesKpi {

        public boolean performAutomaticDataUpdateAndCalculateForSuite() {
            request("actualizacion y calculo automatico de la suite");
            return true;
        }
    }

    /** IFCListsALF (FCListsALFBean): the codes of the plant's lists, as checked before its upload. */
    public class ListsAlf {

        public List<String> getListsAlf(Integer parentId) {
            Properties p = parentId == null ? null : plantInfo(parentId);
            HashMap<String, ArrayList<String>> codes = keptValue("list-codes", new HashMap<>());
            return p == null ? new ArrayList<>() : codes.getOrDefault(p.getProperty("nick"), new ArrayList<>());
        }
    }

    /** IFCClusterReport (FCClusterReportBean). */
    public class ClusterReport {

        public void createClusterReport(EngineNode plantaData, String rmesIdQuest, String rmesIdUser,
                List<String> lsUnitWithChildren, KpiClusterMetricTypeServer metricType, KpiClusterUnitTypeServer unitType) {
            addReport(plantaData.getIdNode(), "Cluster " + metricType + " " + unitType + " " + lsUnitWithChildren,
                    rmesIdQuest, rmesIdUser);
        }

        public void setNeedClusterReport(int idPlanta, boolean clusterReport) {
            keep("cluster-" + idPlanta, clusterReport);
        }

        public void configureReportClusterConfig(int idPlanta, KpiClusterMetricTypeServer metricType,
                KpiClusterUnitTypeServer unitType) {
            keep("cluster-config-" + idPlanta, new ArrayList<>(List.of(metricType, unitType)));
        }
    }

    /** IFCSirMesTupleTypeConf (FCSirMesTupleTypeConfBean). */
    public class SirMesTupleTypeConf {

        public String getSirMesTupleTypeConf(int rmesIdPlantRodDev) {
            return keptValue("tuple-types-" + rmesIdPlantRodDev, null);
        }

        public void persist(int rmesIdPlantRootDev, String iosonSTT) {
            keep("tuple-types-" + rmesIdPlantRootDev, iosonSTT);
        }
    }

    /** IFCServicesRepository (FCServicesRepository). */
    public class ServicesRepository {

        public boolean testUpdateRepositoryByAutomaticImport() {
            request("carga automatica de repositorios");
            return true;
        }
    }
}
