package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.historicCore.StockpileVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.cgs.rmes.properties.values.FractionProcessorTypeConverter;
import cl.cgs.rmes.properties.values.FractionProcessorTypeUiConverter;
import cl.cgs.rmes.properties.values.LinearHelperV4ModeConverter;
import cl.cgs.rmes.properties.values.LinearHelperV4ModeUiConverter;
import cl.cgs.rmes.properties.values.LinearHelperVersionConverter;
import cl.cgs.rmes.properties.values.LinearHelperVersionUiConverter;
import cl.cgs.rmes.properties.values.PropagationVersionConverter;
import cl.cgs.rmes.properties.values.PropagationVersionUiConverter;
import cl.cgs.rmes.properties.values.RedundantHelperVersionConverter;
import cl.cgs.rmes.properties.values.RedundantHelperVersionUiConverter;
import cl.cgs.rmes.properties.values.StockpileVersionConverter;
import cl.cgs.rmes.properties.values.StockpileVersionUiConverter;

import org.json.JSONObject;

/**
 * Modela las propiedades de configuración de la propagación de datos.
 *
 */
public final class ConfigurationPropagation extends ConfigurationAbstract implements ConfigurationConstants {

    /**
     * Declared here but never used in this class.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(ConfigurationPropagation.class);

    /**
     * Property order does not matter, but every key must be registered before reloadDefaults runs.
     */
    public ConfigurationPropagation() {    
        put(new RmesBooleanProperty(RES, RES_VAL));
        put(new RmesBooleanProperty(ODC, ODC_VAL));
        put(new RmesProperty(FPT,FPT_VAL,new FractionProcessorTypeConverter(),
            new FractionProcessorTypeUiConverter()));
        put(new RmesProperty(VERSION,VERSION_VAL,new PropagationVersionConverter(),
            new PropagationVersionUiConverter()));
        put(new RmesProperty(LINEAR_HELPER_VERSION,LINEAR_HELPER_VERSION_VAL,
            new LinearHelperVersionConverter(),new LinearHelperVersionUiConverter()));
        put(new RmesProperty(LINEAR_HELPER_V4_MODE,LINEAR_HELPER_V4_MODE_VAL,
            new LinearHelperV4ModeConverter(),new LinearHelperV4ModeUiConverter()));
        put(new RmesProperty(REDUNDANT_HELPER_VERSION,REDUNDANT_HELPER_VERSION_VAL,
            new RedundantHelperVersionConverter(),new RedundantHelperVersionUiConverter()));
        put(new RmesProperty("propagation.stockpile.version", StockpileVersion.V2,
            new StockpileVersionConverter(), new StockpileVersionUiConverter()));
        reloadDefaults();
    }

    /**
     * A partir de la propiedad de nombre interno {@code RES},
     *
     * @return {@code true}, significa que existe reserva operante activa en el
     * modelo, o {@code false}, no existe reserva operante activa en el modelo.
     */
    public boolean isReserveActive() {
        // Casts to Boolean and unboxes; throws if the stored value is null or of another type.
        return (Boolean) get(RES).getValue();
    }

    /**
     * A partir de la propiedad de nombre interno {@code RES},
     * se establece el estado de activación de reserva operante.
     *
     * @param reserveActive Para establecer disponer de reserva operante o no.
     */
    public void setReserveActive(boolean reserveActive) {
        get(RES).setValue(reserveActive);
    }

    /**
     * A partir de la propiedad de nombre interno {@code ODC},
     *
     * @return {@code true}, significa que existe obligación de desconexión
     * activa en el modelo, o {@code false},no existe obligación de
     * desconexión activa en el modelo.
     */
    public boolean isOdcActive() {        
        return (Boolean) get(ODC).getValue();
    }

    /**
     * A partir de la propiedad de nombre interno {@code ODC}, se
     * establece es estado de activación de obligación de desconexión.
     *
     * @param odcActive Para establecer disponer de obligación de desconexión o
     * no.
     */
    public void setOdcActive(boolean odcActive) {
        get(ODC).setValue(odcActive);
    }

    /**
     * A partir de la propiedad de nombre interno
     * {@code FPT},
     *
     * @return el tipo de procesador fraccional.
     */
    public FractionProcessorType getFractionProcessorType() {
        return (FractionProcessorType) get(FPT).getValue();
    }

    /**
     * A partir de la propiedad de nombre interno
     * {@code FPT}, se establece el tipo de
     * procesador fraccional.
     *
     * @param fractionProcessorType
     */
    public void setFractionProcessorType(FractionProcessorType fractionProcessorType) {
        get(FPT).setValue(fractionProcessorType);
    }

    /**
     * A partir de la propiedad de nombre interno {@code VERSION},
     *
     * @return el tipo de versión utilizada.
     */
    public PropagationVersion getPropagationVersion() {
        return (PropagationVersion) get(VERSION).getValue();
    }

    /**
     * A partir de la propiedad de nombre interno {@code VERSION}, se establece
     * el tipo de versión propagadora a utilizar.
     *
     * @param version Tipo de versión para propagación.
     */
    public void setPropagationVersion(PropagationVersion version) {
        get(VERSION).setValue(version);
    }

    /**
     * A partir de la propiedad de nombre interno {@code LINEAR_HELPER_VERSION},
     *
     * @return el tipo de versión de las rutas lineales.
     */
    public LinearHelperVersion getLinearHelperVersion() {
        return (LinearHelperVersion) get(LINEAR_HELPER_VERSION).getValue();
    }

    /**
     * A partir de la propiedad de nombre interno {@code LINEAR_HELPER_VERSION},
     * se establece el tipo de versión de las rutas lineales a utilizar.
     *
     * @param version Tipo de versión de las rutas lineales.
     */
    public void setLinearHelperVersion(LinearHelperVersion version) {
        get(LINEAR_HELPER_VERSION).setValue(version);
    }

    /**
     * A partir de la propiedad de nombre interno {@code LINEAR_HELPER_V4_MODE},
     *
     * @return el modo de las rutas lineales de la versión 4.
     */
    public LinearHelperV4Mode getLinearHelperV4Mode() {
        return (LinearHelperV4Mode) get(LINEAR_HELPER_V4_MODE).getValue();
    }

    /**
     * A partir de la propiedad de nombre interno {@code LINEAR_HELPER_V4_MODE},
     * se establece el modo de las rutas lineales de la versión 4.
     *
     * @param mode Modo de las rutas lineales de la versión 4.
     */
    public void setLinearHelperV4Mode(LinearHelperV4Mode mode) {
        get(LINEAR_HELPER_V4_MODE).setValue(mode);
    }

    /**
     * A partir de la propiedad de nombre interno
     * {@code REDUNDANT_HELPER_VERSION},
     *
     * @return la versión de las rutas redundantes.
     */
    public RedundantHelperVersion getRedundantHelperVersion() {
        return (RedundantHelperVersion) get(REDUNDANT_HELPER_VERSION).getValue();
    }

    /**
     * A partir de la propiedad de nombre interno
     * {@code REDUNDANT_HELPER_VERSION}, se establece la versión de las rutas
     * redundantes.
     *
     * @param version Versión de las rutas redundantes.
     */
    public void setRedundantHelperVersion(RedundantHelperVersion version) {
        get(REDUNDANT_HELPER_VERSION).setValue(version);
    }

    /**
     * Obtiene una propiedad desde el objeto de configuración.
     *
     * @param propertyName Nombre de la propiedad a obtener.
     * @return Propiedad obtenida.
     */
    public RmesPropertyInterface getProperty(String propertyName) {
        // Public passthrough to the inherited get, letting callers reach properties that have no
        // typed accessor.
        return get(propertyName);
    }

    /* Métodos comunes a las implementaciones */
    @Override
    public String getDescriptorName() {
        return "ConfigurationPropagation";
    }

    @Override
    public ConfigurationPropagation duplicate() {
        ConfigurationPropagation duplicated = new ConfigurationPropagation();
        duplicateHelper(duplicated);
        return duplicated;
    }

    @Override
    public String toString() {
        return toStringHelper("PROPAGATION");
    }

    /**
     * RES and ODC have no fallback: JSONObject.getBoolean throws JSONException when either key is
     * missing or not a boolean, before any later key is read.
     */
    public void loadFromJSON(JSONObject json) {
        RmesPropertyInterface resVal = getProperties().get(RES);
        // The property name comes from the existing property, so the JSON key always matches the
        // registered name.
        put(new RmesBooleanProperty(resVal.getName(), json.getBoolean(resVal.getName())));
        RmesPropertyInterface odcVal = getProperties().get(ODC);
        put(new RmesBooleanProperty(odcVal.getName(), json.getBoolean(odcVal.getName())));
        RmesPropertyInterface ftpVal = getProperties().get(FPT);
        try {
            FractionProcessorTypeConverter fptc = new FractionProcessorTypeConverter();
            // Any exception from reading or parsing falls back to the current value rather than to
            // FPT_VAL.
            put(new RmesProperty(ftpVal.getName(), 
                fptc.parse(json.getString(ftpVal.getName())),
                new FractionProcessorTypeConverter(),
                new FractionProcessorTypeUiConverter()));
        } catch (Exception e) {
            put(new RmesProperty(ftpVal.getName(), ftpVal.getValue(), 
                new FractionProcessorTypeConverter(),
                new FractionProcessorTypeUiConverter()));
        }
        // Unlike FPT, a missing or unparseable version falls back to the constant default
        // VERSION_VAL, dropping the value set before.
        RmesPropertyInterface pvi = getProperties().get(VERSION);
        PropagationVersion pv;
        try {
            String jsonValue = json.getString(pvi.getName());
            pv = new PropagationVersionConverter().parse(jsonValue);
        } catch (Exception e) {
            pv = VERSION_VAL;
        }
        // The version property is rebuilt with both converters, matching the constructor.
        put(new RmesProperty(pvi.getName(), pv, new PropagationVersionConverter(), 
            new PropagationVersionUiConverter()));
        RmesPropertyInterface lhvi = getProperties().get(LINEAR_HELPER_VERSION);
        LinearHelperVersion lhv;
        try {
            String jsonValue = json.getString(lhvi.getName());
            lhv = new LinearHelperVersionConverter().parse(jsonValue);
        } catch (Exception e) {
            lhv = LINEAR_HELPER_VERSION_VAL;
        }
        // Rebuilt with both converters, matching the constructor.
        put(new RmesProperty(lhvi.getName(), lhv, new LinearHelperVersionConverter(),
            new LinearHelperVersionUiConverter()));
        // LINEAR_HELPER_V4_MODE is not read here, so it keeps whatever value it held before
        // loading.
        RmesPropertyInterface redVersionProp = getProperties().get(REDUNDANT_HELPER_VERSION);
        RedundantHelperVersion redVersion;
        try {
            String jsonValue = json.getString(redVersionProp.getName());
            redVersion = new RedundantHelperVersionConverter().parse(jsonValue);
        } catch (Exception e) {
            // Falls back to the constant default, not the previous value.
            redVersion = REDUNDANT_HELPER_VERSION_VAL;
        }
        // Rebuilt with both converters, like the linear helper version.
        put(new RmesProperty(redVersionProp.getName(), redVersion, new RedundantHelperVersionConverter(),
            new RedundantHelperVersionUiConverter()));
    }

    public StockpileVersion getStockpileVersion() {
        return (StockpileVersion) get("propagation.stockpile.version").getValue();
    }
}
