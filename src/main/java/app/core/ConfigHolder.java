/*
 * Immutable wrapper carrying one options.Settings reference fixed at construction.
 */
package app.core;

public class ConfigHolder {

  public final options.Settings config;

  public ConfigHolder(options.Settings config) {
    this.config = config;
  }

}
