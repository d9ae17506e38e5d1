package ru.valterio.service

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valterio.model.TextBlock
import ru.valterio.util.MetaTreeToMapByType
import ru.valterio.util.NameTemplateType
import ru.valterio.util.NestedTemplateType
import ru.valterio.util.SetServiceLocator

// A sandbox of its own, so that logback is not first set up here (DebugServerTest reads wt.log back).
@Config(instrumentedPackages = ["ru.valterio"])
@RunWith(RobolectricTestRunner::class)
class TemplateServiceTest {

    /**
     * The precheck resource template: guests and their items are rendered through the nested
     * templates, the table row is kept by its condition and the zero discount row is left out.
     */
    @Test
    fun precheckTemplateRendersItemsAndConditions() {
        val root = jacksonObjectMapper().readTree(
            """{"precheckMetaBody":{"tableTitle":"5","waiterName":"Anna","openDate":"2024-01-02","openTime":"12:30",
               "sum":"300.00","totalDiscount":"0.00","total":"300.00",
               "guests":[{"orderItems":[{"orderElementName":"Soup","orderElementQuantity":"2","orderElementPrice":"150.00",
               "sum":"300.00","modifiers":[]}]}]}}"""
        )
        val service = SetServiceLocator.getSetServiceLocatorInstance().resolve(TemplateService::class.java)!!
        val lines = service.processTemplate(
            NameTemplateType.PrecheckTemplate, root, NestedTemplateType.Precheck.mapTemplateRowType,
            MetaTreeToMapByType.Precheck, mutableMapOf(), 32, null, mapOf(), "Base"
        ).flatMap { (it as TextBlock).textLine }

        assertEquals(
            listOf(
                "ПРЕЧЕК                          ",
                "Стол                           5",
                "Официант                    Anna",
                "Открыт          2024-01-02 12:30",
                "--------------------------------",
                "Soup                            ",
                "2 x 150.00                300.00",
                "--------------------------------",
                "Сумма                     300.00",
                "ИТОГО                     300.00",
            ),
            lines
        )
    }
}
