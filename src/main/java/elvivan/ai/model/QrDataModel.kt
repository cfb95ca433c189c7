/*
 * Holds one nullable configuration value string; QrModel keeps a list of these.
 */
package elvivan.ai.model

class QrDataModel {
    var cfgValue: String? = null
}
