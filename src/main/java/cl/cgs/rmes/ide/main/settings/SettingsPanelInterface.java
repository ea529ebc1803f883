/*
 * Contract each settings tab implements so SettingsPanel can commit, validate, refresh and embed
 * it.
 */
package cl.cgs.rmes.ide.main.settings;

import javax.swing.JComponent;

public interface SettingsPanelInterface {
	public void stopEditing();
	public void verify() throws SettingsException;
	public void updateForm();
	public JComponent toComponent();
	public String getTitle();
}
