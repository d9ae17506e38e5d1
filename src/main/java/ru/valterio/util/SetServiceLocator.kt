/*
 * Builds the TemplateService object graph by hand and registers it in the shared ServiceLocator,
 * so code that resolves TemplateService from ServiceLocator.instance gets this graph. The graph is
 * nested constructor calls. Every leaf service is created afresh wherever it appears, so no
 * padding, alignment or other helper instance is shared between branches.
 */
package ru.valterio.util

import ru.valterio.service.TemplateAlignmentService
import ru.valterio.service.TemplateColumnService
import ru.valterio.service.TemplateConditionService
import ru.valterio.service.TemplateHAlignmentService
import ru.valterio.service.TemplateImageService
import ru.valterio.service.TemplateMultilineService
import ru.valterio.service.TemplatePaddingService
import ru.valterio.service.TemplateQRCodeService
import ru.valterio.service.TemplateService
import ru.valterio.service.TemplateSingleLineAlignmentService
import ru.valterio.service.TemplateSingleLineService
import ru.valterio.service.TemplateSoundService
import ru.valterio.service.TemplateTextService
import ru.valterio.service.TemplateVAlignmentService

class SetServiceLocator private constructor() {
    companion object {

        /**
         * This is the same object as ServiceLocator.instance, so the registration below can be
         * seen by every caller of that singleton.
         */
        private val serviceLocator = ServiceLocator.instance

        /**
         * Each call builds a completely new graph and replaces the TemplateService registered by
         * any earlier call. Code that resolved the old one keeps its old instance.
         */
        fun getSetServiceLocatorInstance(): ServiceLocator {

            // The arguments are positional, so their order must match each constructor's parameter
            // list. TemplateAlignmentService is built three times here, once each for the column,
            // condition and QR code branches, and all three copies have the same three kinds of
            // children.
            val templateService = TemplateService(
                TemplateTextService(
                    TemplateColumnService(
                        TemplatePaddingService(),
                        TemplateVAlignmentService(),
                        TemplateAlignmentService(
                            TemplatePaddingService(),
                            TemplateHAlignmentService(),
                            TemplateSingleLineAlignmentService(),
                        ),
                        TemplateSingleLineService(
                            TemplatePaddingService(),
                            TemplateHAlignmentService(),
                            TemplateSingleLineAlignmentService(),
                        ),
                        TemplateMultilineService(),
                    ),
                ),
                TemplateConditionService(
                    TemplateAlignmentService(
                        TemplatePaddingService(),
                        TemplateHAlignmentService(),
                        TemplateSingleLineAlignmentService(),
                    ),
                ),
                TemplateQRCodeService(
                    TemplatePaddingService(),
                    TemplateAlignmentService(
                        TemplatePaddingService(),
                        TemplateHAlignmentService(),
                        TemplateSingleLineAlignmentService(),
                    ),
                ),
                TemplateSoundService(),
                TemplateImageService(),
            )

            // The key is the TemplateService class itself, so resolve(TemplateService::class.java)
            // returns this instance.
            serviceLocator.registerService(TemplateService::class.java, templateService)

            // Returns the shared singleton, not a separate locator.
            return serviceLocator
        }
    }
}
