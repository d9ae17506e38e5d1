/*
 * A stateless Compose screen for typing a SQL query, picking a database, paging through results
 * and showing them as a table. Every value it shows arrives as a parameter and every user action
 * leaves through a callback, so the caller owns the query text, the dropdown's expanded flag, the
 * selection, the page label and the rows. The screen is laid out top to bottom: a close button,
 * database dropdown and pager; then the query field with an execute button; then a horizontally
 * scrollable table. The table has a bold header row and a lazy list of rows built by sqlQueryRows.
 * The header cells and sqlQueryRows receive the same borderModifier, and two previews render
 * sample data with and without the app theme.
 */
package lanterix.webterminal.compose.screens.sqlquery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import lanterix.webterminal.compose.components.RoundedIconButton
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedDatabase
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedRow
import lanterix.webterminal.compose.theme.QRMaterialTheme
import lanterix.webterminal.compose.theme.QRTheme

/**
 * Every parameter has a default, so the screen can be called with no arguments, as the previews
 * do. isError only switches the text field to its error styling, and currentPage is displayed as
 * given rather than computed here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SqlQueryComposition(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    sqlQueryValue: TextFieldValue = TextFieldValue(""),
    isError: Boolean = false,
    expanded: Boolean = false,
    sendTableVisible: Boolean = false,
    selectedOption: String = "",
    options: List<IndexedDatabase> = emptyList(),
    header: List<String> = emptyList(),
    items: List<IndexedRow> = emptyList(),
    currentPage: String = "",
    onSqlQueryChange: (TextFieldValue) -> Unit = {},
    onSelectOptionClick: (IndexedDatabase) -> Unit = {},
    onReverseExpanded: () -> Unit = {},
    onCloseExpanded: () -> Unit = {},
    onExecuteClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onPrevClick: () -> Unit = {},
    onSendTableClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // Each table cell is a fixed 192dp wide. The 0.5dp padding comes before the white background,
    // so a thin strip of the parent's linkWater background shows between cells as grid lines, and
    // the 8dp padding after it insets the text. Swapping the two paddings would lose the lines.
    // fillMaxHeight only has an effect because the header row is sized with IntrinsicSize.Max.
    val borderModifier = Modifier
        .width(192.dp)
        .fillMaxHeight()
        .padding(0.5.dp)
        .background(QRTheme.colors.white, RoundedCornerShape(1.dp))
        .padding(8.dp)

    // Applying paddingValues to the content keeps the column clear of the floating send button's
    // reserved area and any other scaffold slots.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        floatingActionButton = {
            AnimatedVisibility(
                visible = sendTableVisible,
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                // The send button scales in and out whenever sendTableVisible flips, rather than
                // appearing abruptly.
                sendTableContent(onSendTableClick)
            }
        },
        backgroundColor = QRTheme.colors.curiousBlue,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top bar holds the close button on the left, with the dropdown and pager
                // sharing the rest of the width.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    RoundedIconButton(
                        onClick = onCloseClick,
                        shape = QRTheme.shapes.roundedCornerShape,
                        backgroundColor = QRTheme.colors.deepCerulean,
                        contentColor = QRTheme.colors.seagull
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // onExpandedChange ignores the value the menu box proposes and asks the
                        // caller to toggle. The menu therefore only opens or closes once the
                        // caller passes a new expanded value back in.
                        ExposedDropdownMenuBox(
                            expanded = expanded,
                            onExpandedChange = {
                                onReverseExpanded()
                            }
                        ) {
                            dropdownMenuContent(
                                selectedOption = selectedOption,
                                options = options,
                                isExpanded = expanded,
                                onCloseExpanded = onCloseExpanded,
                                onSelectOptionClick = onSelectOptionClick
                            )
                        }
                        // The weighted spacer takes all leftover width, which pushes the pager
                        // group to the right end of the row.
                        Spacer(Modifier.weight(1f))
                        // The previous and next buttons and the page label share one rounded
                        // deepCerulean background, so they read as a single control.
                        Row(
                            modifier = Modifier.background(
                                QRTheme.colors.deepCerulean,
                                QRTheme.shapes.roundedCornerShape
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            RoundedIconButton(
                                onClick = onPrevClick,
                                shape = QRTheme.shapes.roundedCornerShape,
                                contentColor = QRTheme.colors.seagull,
                            ) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                            }
                            // A minimum width of 32dp keeps the arrows from shifting when the
                            // label is short or empty, for example "1" versus "12".
                            Text(
                                text = currentPage,
                                modifier = Modifier.defaultMinSize(minWidth = 32.dp),
                                color = QRTheme.colors.seagull,
                                textAlign = TextAlign.Center
                            )
                            RoundedIconButton(
                                onClick = onNextClick,
                                shape = QRTheme.shapes.roundedCornerShape,
                                contentColor = QRTheme.colors.seagull,
                            ) {
                                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                            }
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the field take all width left after the execute button, so
                    // the button keeps its natural size.
                    TextField(
                        value = sqlQueryValue,
                        onValueChange = onSqlQueryChange,
                        modifier = Modifier.weight(1f),
                        label = { Text("sql query:") },
                        isError = isError,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = QRTheme.colors.seagull,
                            backgroundColor = QRTheme.colors.deepCerulean,
                            cursorColor = QRTheme.colors.seagull,
                            focusedIndicatorColor = QRTheme.colors.seagull,
                            unfocusedIndicatorColor = QRTheme.colors.seagull,
                            focusedLabelColor = QRTheme.colors.seagull,
                            unfocusedLabelColor = QRTheme.colors.seagull,
                            placeholderColor = QRTheme.colors.seagull
                        )
                    )
                    RoundedIconButton(
                        onClick = onExecuteClick,
                        shape = QRTheme.shapes.roundedCornerShape,
                        backgroundColor = QRTheme.colors.caribbeanGreen,
                        contentColor = QRTheme.colors.white
                    ) {
                        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }
                // The modifier order matters here: background, then the 0.5dp border gap, then
                // clipping to the rounded shape, then scrolling. This keeps scrolled content
                // inside the rounded outline. The horizontal scroll is needed because five columns
                // of 192dp come to 960dp, wider than most screens.
                Column(
                    modifier = Modifier
                        .background(QRTheme.colors.linkWater, QRTheme.shapes.roundedCornerShape)
                        .padding(0.5.dp)
                        .clip(QRTheme.shapes.roundedCornerShape)
                        .horizontalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // IntrinsicSize.Max makes the row as tall as its tallest header cell, and each
                    // cell's fillMaxHeight then stretches to that height so the borders line up.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // One cell is drawn per header string, and an empty header list yields an
                        // empty row.
                        for (i in header) {
                            Box(
                                modifier = borderModifier,
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = i,
                                    color = QRTheme.colors.shark,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                    // The lazy list composes only the visible rows, so the 64 preview rows or a
                    // large result do not all lay out at once. It also sits inside the
                    // horizontally scrolling column.
                    LazyColumn {
                        sqlQueryRows(items = items, borderModifier = borderModifier)
                    }
                }
            }
        },
    )
}

@Preview
@Composable
fun SqlQueryCompositionPreview() {
    // The sample table has 5 columns and 64 rows, and each row's cell labels include its index,
    // such as "hello 3 2" for row 3, column 2.
    val header = List(5) { "hello $it" }
    val items = List(64) { index ->
        IndexedRow(
            index,
            List(5) {
                "hello $index $it"
            }
        )
    }
    // sendTableVisible is true so the floating button shows in the preview. The dropdown is left
    // closed with no options.
    SqlQueryComposition(
        sqlQueryValue = TextFieldValue("select * from helloworld"),
        sendTableVisible = true,
        header = header,
        items = items,
        currentPage = "1"
    )
}

@Preview
@Composable
fun SqlQueryCompositionPreviewQRMaterialTheme() {
    // This wraps the same preview in QRMaterialTheme so its effect on the Material components can
    // be compared with the unthemed version.
    QRMaterialTheme {
        SqlQueryCompositionPreview()
    }
}
