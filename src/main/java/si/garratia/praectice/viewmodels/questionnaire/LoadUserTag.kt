/*
 * Sets the view model's userTag to the SHA-256 hex digest of the stored user name.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.utils.Utils

class LoadUserTag(private val viewModel: QuestionnaireInstancesViewModel) {

    suspend operator fun invoke() {
        viewModel.userTag = Utils.sha256Hex(viewModel.settingsManager.userName)
    }
}
