package com.evladex.configapi.config;

/**
 * The IConfigurator interface provides a method for configuring
 * a ConfigBuilder instance.
 * <p>
 * Implementations of this interface are expected to:
 * <ul>
 *   <li>Define specific config categories and values in the implementation of configure() method.</li>
 * </ul>
 * <p>
 * Example usage:</p>
 * <pre>{@code
 * public class MyModConfigurator implements IConfigurator {
 *     @Override
 *     public void configure(ConfigBuilder builder) {
 *         // Configuration values are defined here...
 *     }
 * }
 * }</pre>
 */

public interface IConfigurator {
    /**
     * Interface fields are implicitly public static final, so all implementations share this one
     * builder. configure's parameter shadows it.
     */
    ConfigBuilder configBuilder = new ConfigBuilder();

    void configure(ConfigBuilder configBuilder);

}
