package cl.cgs.rmesdata.datasource.base.source;

import javax.swing.JFormattedTextField;
import javax.swing.JPasswordField;

/**
 * Dialogo con los datos de conexion al almacen de detenciones (servidor, puerto, usuario y clave),
 * que la fuente del almacen lee y llena.
 */
public interface IPersistenceDialog {

	JFormattedTextField getTextFieldMySQLHost();

	void setTextFieldMySQLHost(JFormattedTextField textFieldMySQLHost);

	JFormattedTextField getTextFieldMySQLPort();

	void setTextFieldMySQLPort(JFormattedTextField textFieldMySQLPort);

	JFormattedTextField getTextFieldMySQLUser();

	void setTextFieldMySQLUser(JFormattedTextField textFieldMySQLUser);

	/**
	 * The password field is a JPasswordField, so its text is read through getPassword, which
	 * returns a char array.
	 */
	JPasswordField getTextFieldMySQLPassword();

	void setTextFieldMySQLPassword(JPasswordField textFieldMySQLPassword);
}
