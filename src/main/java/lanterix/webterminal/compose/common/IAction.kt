package lanterix.webterminal.compose.common

/**
 * Base UI actions interface for data flow in MVI.
 *
 */
public interface IAction
