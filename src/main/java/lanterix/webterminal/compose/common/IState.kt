package lanterix.webterminal.compose.common

/**
 * Base UI state interface for data flow in MVI.
 *
 */
public interface IState
