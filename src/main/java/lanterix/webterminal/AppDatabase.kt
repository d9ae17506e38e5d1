/*
 * Declares the Room database. @Database fixes the entity classes and schema version 2,
 * @TypeConverters makes each listed converter available to every entity and DAO, and each abstract
 * method names one DAO type. AppDatabase_Impl supplies the method bodies, building each DAO once
 * and caching it, and creates and validates one table per entity listed here. Changing an entity
 * therefore changes the schema AppDatabase_Impl expects. An install still holding the old tables
 * fails validation unless the version and the migrations change with it.
 */
package lanterix.webterminal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import lanterix.webterminal.database.*
import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl.ApplicationSettingsDocumentDao
import lanterix.webterminal.database.CancellationReasonDocumentRepositoryImpl.CancellationReasonDocumentDao

import ru.lanterix.terminal.client.database.*

/**
 * The main database: the dictionaries replicated from the back office and the documents that
 * MigrationDatabaseService has not yet moved to the special, shift and table-order databases.
 */
@Database(
    entities = [
        ApplicationSettingsDocument::class,
        CancellationReasonDocument::class,
        ComboDocument::class,
        CookingPlaceDocument::class,
        CurrencyDocument::class,
        DishDocument::class,
        DishGroupDocument::class,
        DxBxTaskDocument::class,
        EncashmentDocument::class,
        FixedDiscountDocument::class,
        FixedMarkupDocument::class,
        ImageDocument::class,
        KitchenDisplayDocument::class,
        KkmDeviceDocument::class,
        MenuDocument::class,
        ModifierDocument::class,
        ModifierGroupDocument::class,
        ModifierLinkDocument::class,
        NomenclatureItemSaleDocument::class,
        OnlineInterfaceDocument::class,
        OnlineOfferDocument::class,
        OrderDocument::class,
        OrderDocumentV2::class,
        OrganizationDocument::class,
        PaymentTypeDocument::class,
        PosDeviceDocument::class,
        PreorderDocument::class,
        SalePlaceDocument::class,
        ScheduledDiscountDocument::class,
        ShiftDocument::class,
        SoldoutListDocument::class,
        SpecialSetDocument::class,
        SysExtrasDocument::class,
        TableHashDocument::class,
        TableOrderDocument::class,
        TableSchemeDocument::class,
        TagDocument::class,
        TemplateDocument::class,
        TerminalDocument::class,
        TerminalUserDocument::class,
        TrueApiDocument::class,
        VersionDocument::class,
        VirtualKkmDeviceDocument::class,
        VirtualPosDeviceDocument::class,
    ],
    version = 2
)
/**
 * Registered at database level, so any entity field or DAO parameter of a converted type can use
 * these. Room picks a converter by the types it converts, not by its place in this list.
 */
@TypeConverters(
    BigDecimalConverter::class,
    DateTimeConverter::class,
    LocalDateConverter::class,
    LocalDateTimeConverter::class,
    OffsetDateTimeConverter::class,
    IntegerListConverter::class,
    ListStringListConverter::class,
    PriceModifierJsonListConverter::class,
    OrderItemDocumentListConverter::class,
    PaymentTransactionListConverter::class,
    OrderReceiptConverter::class,
    OrderDocumentDeliveryItemConverter::class,
    TableOrderDocumentDeliveryConverter::class,
    TerminalUserDocumentConverter::class,
    TerminalDeviceShiftConverter::class,
    VirtualPosDeviceDocumentConverter::class,
    WeeklyScheduleMapConverter::class,
    ConditionListConverter::class,
    DishesFiltersConverter::class,
    NomenclatureItemSaleKeyJsonConverter::class,
    AtolResponseConverter::class,
    BonusTransactionsConverter::class,
    CommentItemDocumentListConverter::class,
    CrmCustomerConverter::class,
    CustomerPriceModifiersConverter::class,
    CustomerSnapshotsConverter::class,
    PromoCodesConverter::class,
    CloseShiftRequestConverter::class,
    ShiftSellCountersConverter::class,
    ShiftOtherCountersConverter::class,
    ShiftRegisterValuesConverter::class,
    DeviceAddressConverter::class,
    WebkassaKZTerminalDeviceConverter::class,
    DxBxTaskStatusConverter::class,
    DxBxTaskTypeConverter::class,
    DxBxCloseOrderRequestConverter::class,
    DxBxCloseOrderResponseConverter::class,
    DxBxTaskDocumentErrorConverter::class,
    KkmDeviceDocumentConverter::class,
    OrganizationChestnyZnakEntityConverter::class,
    OrganizationDocsInBoxEntityConverter::class,
    TicketDeviceDescriptionConverter::class,
    MetadataDocumentConverter::class,
    TableSchemeHallDocumentListConverter::class,
    TrueApiHostListConverter::class,
    StringMapConverter::class,
)
/**
 * Abstract: Room's builder instantiates AppDatabase_Impl, the class named by adding _Impl, which
 * implements every method below.
 */
abstract class AppDatabase : RoomDatabase() {

    // A DAO nested in ApplicationSettingsDocumentRepositoryImpl; AppDatabase_Impl builds it as
    // ApplicationSettingsDocumentRepositoryImpl_ApplicationSettingsDocumentDao_Impl.
    abstract fun applicationSettingsDocumentDao(): ApplicationSettingsDocumentDao
    // Also nested in its repository class, and built the same way, with the enclosing class name
    // joined to the DAO name.
    abstract fun cancellationReasonDocumentDao(): CancellationReasonDocumentDao
    abstract fun comboDocumentDao(): ComboDocumentDao
    abstract fun cookingPlaceDocumentDao(): CookingPlaceDocumentDao
    abstract fun currencyDocumentDao(): CurrencyDocumentDao
    abstract fun dishDocumentDao(): DishDocumentDao
    abstract fun dishGroupDocumentDao(): DishGroupDocumentDao
    abstract fun dxBxTaskDocumentDao(): DxBxTaskDocumentDao
    abstract fun encashmentDocumentDao(): EncashmentDocumentDao
    abstract fun fixedDiscountDocumentDao(): FixedDiscountDocumentDao
    abstract fun fixedMarkupDocumentDao(): FixedMarkupDocumentDao
    abstract fun imageDocumentDao(): ImageDocumentDao
    abstract fun kitchenDisplayDocumentDao(): KitchenDisplayDocumentDao
    abstract fun kkmDeviceDocumentDao(): KkmDeviceDocumentDao
    abstract fun menuDocumentDao(): MenuDocumentDao
    abstract fun modifierDocumentDao(): ModifierDocumentDao
    abstract fun modifierGroupDocumentDao(): ModifierGroupDocumentDao
    abstract fun modifierLinkDocumentDao(): ModifierLinkDocumentDao
    abstract fun nomenclatureItemSaleDocumentDao(): NomenclatureItemSaleDocumentDao
    abstract fun onlineInterfaceDocumentDao(): OnlineInterfaceDocumentDao
    abstract fun onlineOfferDocumentDao(): OnlineOfferDocumentDao
    // OrderDocument has its own table, separate from the ordersV2 table that the accessor below
    // serves through OrderDocumentV2.
    abstract fun orderDocumentDao(): OrderDocumentDao
    abstract fun orderDocumentV2Dao(): OrderDocumentV2Dao
    abstract fun organizationDocumentDao(): OrganizationDocumentDao
    abstract fun paymentTypeDocumentDao(): PaymentTypeDocumentDao
    abstract fun posDeviceDocumentDao(): PosDeviceDocumentDao
    // Named for preorder info: AppDatabase_Impl checks the preorderInfo table against
    // PreorderDocument and builds this DAO as PreorderInfoDocumentDao_AppDatabase_Impl.
    abstract fun preorderInfoDocumentDao(): PreorderInfoDocumentDao
    abstract fun salePlaceDocumentDao(): SalePlaceDocumentDao
    abstract fun scheduledDiscountDocumentDao(): ScheduledDiscountDocumentDao
    abstract fun shiftDocumentDao(): ShiftDocumentDao
    abstract fun soldoutListDocumentDao(): SoldoutListDocumentDao
    abstract fun specialSetDocumentDao(): SpecialSetDocumentDao
    // Its DAO type comes from ru.lanterix.terminal.client.database, not from
    // lanterix.webterminal.database like the other DAOs.
    abstract fun sysExtrasDocumentDao(): SysExtrasDocumentDao
    abstract fun tableHashDocumentDao(): TableHashDocumentDao
    abstract fun tableOrderDocumentDao(): TableOrderDocumentDao
    abstract fun tableSchemeDocumentDao(): TableSchemeDocumentDao
    abstract fun tagDocumentDao(): TagDocumentDao
    // AppDatabase_Impl validates the TemplateDocument entity against the app_documents table.
    abstract fun templateDocumentDao(): TemplateDocumentDao
    abstract fun terminalDocumentDao(): TerminalDocumentDao
    abstract fun terminalUserDocumentDao(): TerminalUserDocumentDao
    // The TrueApiDocument entity is stored in the app_trueApi table.
    abstract fun trueApiDocumentDao(): TrueApiDocumentDao
    // The accessor name differs from its entity; the version table is checked against
    // VersionDocument.
    abstract fun versionsDocumentRepositoryDao(): VersionsDocumentRepositoryDao
    abstract fun virtualKkmDeviceDocumentDao(): VirtualKkmDeviceDocumentDao
    abstract fun virtualPosDeviceDocumentDao(): VirtualPosDeviceDocumentDao

    // These equal the table names AppDatabase_Impl uses for VirtualKkmDeviceDocument and
    // VirtualPosDeviceDocument. SQL built from them reaches those tables only while the strings
    // agree.
    companion object {
        const val VIRTUAL_DEVICE_KKM_TABLE = "virtualKkm"
        const val VIRTUAL_DEVICE_POS_TABLE = "virtualPos"
    }
}
