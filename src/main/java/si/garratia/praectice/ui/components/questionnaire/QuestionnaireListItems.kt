/*
 * Rows and small widgets for the questionnaire lists: a clickable questionnaire row, a clickable
 * instance row with a status chip, the chip itself and a centred spinner.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireStatus

/**
 * One row of the questionnaire list; a tap hands the questionnaire's uuid to [onClick].
 */
@Composable
fun QuestionnaireInfo(info: QuestionnaireInfoUiData, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick, info) { { onClick(info.uuid) } })
            .padding(16.dp)
    ) {
        Text(text = info.name, fontWeight = FontWeight.Bold)
        Text(text = info.description)
    }
}

/**
 * One row of the instances list: when it was last changed and its status.
 */
@Composable
fun QuestionnaireInstance(instance: QuestionnaireInstanceUiData, onClick: (QuestionnaireInstanceUiData) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick, instance) { { onClick(instance) } })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the date all the leftover width, which pushes the chip to the row's end.
        Text(text = instance.dateTimeStr, modifier = Modifier.weight(1f))
        QuestionnaireStatusChip(instance.status, Modifier)
    }
}

@Composable
fun QuestionnaireStatusChip(status: QuestionnaireStatus, modifier: Modifier) {
    // The background comes from the status's colour int, with 8dp rounded corners; the text stays
    // white whatever that colour is.
    Text(
        text = status.str,
        color = Color.White,
        modifier = modifier
            .background(Color(status.colorInt), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

@Composable
fun QuestionnaireLoadingIndicator(delayMillis: Long, size: Int) {
    // A spinner centred in a full-width box with 24dp padding.
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
