package elvivan.ai.utils;

/**
 * Declares no members, so there is nothing here for callers to use.
 */
class OssManager {

}
