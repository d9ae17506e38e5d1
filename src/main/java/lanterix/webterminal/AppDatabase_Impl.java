/*
 * Implements AppDatabase for Room. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and validates the 44 tables and stamps the identity hash. createInvalidationTracker names
 * the same tables so observers learn of writes, and clearAllTables empties them in one
 * transaction. getRequiredTypeConverters tells Room which converter classes each DAO needs, and
 * each DAO accessor lazily builds one instance and caches it. The table list recurs in five
 * places: create, drop, validate, tracker and clear. If one place omits a table, that table goes
 * unchecked, unobserved or uncleared.
 */
package lanterix.webterminal;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl.ApplicationSettingsDocumentDao;
import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl_ApplicationSettingsDocumentDao_Impl;
import lanterix.webterminal.database.CancellationReasonDocumentRepositoryImpl.CancellationReasonDocumentDao;
import lanterix.webterminal.database.CancellationReasonDocumentRepositoryImpl_CancellationReasonDocumentDao_Impl;
import lanterix.webterminal.database.ComboDocumentDao;
import lanterix.webterminal.database.ComboDocumentDao_Impl;
import lanterix.webterminal.database.CookingPlaceDocumentDao;
import lanterix.webterminal.database.CookingPlaceDocumentDao_Impl;
import lanterix.webterminal.database.CurrencyDocumentDao;
import lanterix.webterminal.database.CurrencyDocumentDao_Impl;
import lanterix.webterminal.database.DishDocumentDao;
import lanterix.webterminal.database.DishDocumentDao_Impl;
import lanterix.webterminal.database.DishGroupDocumentDao;
import lanterix.webterminal.database.DishGroupDocumentDao_Impl;
import lanterix.webterminal.database.DxBxTaskDocumentDao;
import lanterix.webterminal.database.DxBxTaskDocumentDao_Impl;
import lanterix.webterminal.database.EncashmentDocumentDao;
import lanterix.webterminal.database.EncashmentDocumentDao_AppDatabase_Impl;
import lanterix.webterminal.database.FixedDiscountDocumentDao;
import lanterix.webterminal.database.FixedDiscountDocumentDao_Impl;
import lanterix.webterminal.database.FixedMarkupDocumentDao;
import lanterix.webterminal.database.FixedMarkupDocumentDao_Impl;
import lanterix.webterminal.database.ImageDocumentDao;
import lanterix.webterminal.database.ImageDocumentDao_Impl;
import lanterix.webterminal.database.KitchenDisplayDocumentDao;
import lanterix.webterminal.database.KitchenDisplayDocumentDao_Impl;
import lanterix.webterminal.database.KkmDeviceDocumentDao;
import lanterix.webterminal.database.KkmDeviceDocumentDao_Impl;
import lanterix.webterminal.database.MenuDocumentDao;
import lanterix.webterminal.database.MenuDocumentDao_Impl;
import lanterix.webterminal.database.ModifierDocumentDao;
import lanterix.webterminal.database.ModifierDocumentDao_Impl;
import lanterix.webterminal.database.ModifierGroupDocumentDao;
import lanterix.webterminal.database.ModifierGroupDocumentDao_Impl;
import lanterix.webterminal.database.ModifierLinkDocumentDao;
import lanterix.webterminal.database.ModifierLinkDocumentDao_Impl;
import lanterix.webterminal.database.NomenclatureItemSaleDocumentDao;
import lanterix.webterminal.database.NomenclatureItemSaleDocumentDao_Impl;
import lanterix.webterminal.database.OnlineInterfaceDocumentDao;
import lanterix.webterminal.database.OnlineInterfaceDocumentDao_Impl;
import lanterix.webterminal.database.OnlineOfferDocumentDao;
import lanterix.webterminal.database.OnlineOfferDocumentDao_AppDatabase_Impl;
import lanterix.webterminal.database.OrderDocumentDao;
import lanterix.webterminal.database.OrderDocumentDao_Impl;
import lanterix.webterminal.database.OrderDocumentV2Dao;
import lanterix.webterminal.database.OrderDocumentV2Dao_AppDatabase_Impl;
import lanterix.webterminal.database.OrganizationDocumentDao;
import lanterix.webterminal.database.OrganizationDocumentDao_Impl;
import lanterix.webterminal.database.PaymentTypeDocumentDao;
import lanterix.webterminal.database.PaymentTypeDocumentDao_Impl;
import lanterix.webterminal.database.PosDeviceDocumentDao;
import lanterix.webterminal.database.PosDeviceDocumentDao_Impl;
import lanterix.webterminal.database.PreorderInfoDocumentDao;
import lanterix.webterminal.database.PreorderInfoDocumentDao_AppDatabase_Impl;
import lanterix.webterminal.database.SalePlaceDocumentDao;
import lanterix.webterminal.database.SalePlaceDocumentDao_Impl;
import lanterix.webterminal.database.ScheduledDiscountDocumentDao;
import lanterix.webterminal.database.ScheduledDiscountDocumentDao_Impl;
import lanterix.webterminal.database.ShiftDocumentDao;
import lanterix.webterminal.database.ShiftDocumentDao_AppDatabase_Impl;
import lanterix.webterminal.database.SoldoutListDocumentDao;
import lanterix.webterminal.database.SoldoutListDocumentDao_Impl;
import lanterix.webterminal.database.SpecialSetDocumentDao;
import lanterix.webterminal.database.SpecialSetDocumentDao_Impl;
import lanterix.webterminal.database.TableHashDocumentDao;
import lanterix.webterminal.database.TableHashDocumentDao_Impl;
import lanterix.webterminal.database.TableOrderDocumentDao;
import lanterix.webterminal.database.TableOrderDocumentDao_AppDatabase_Impl;
import lanterix.webterminal.database.TableSchemeDocumentDao;
import lanterix.webterminal.database.TableSchemeDocumentDao_Impl;
import lanterix.webterminal.database.TagDocumentDao;
import lanterix.webterminal.database.TagDocumentDao_Impl;
import lanterix.webterminal.database.TemplateDocumentDao;
import lanterix.webterminal.database.TemplateDocumentDao_Impl;
import lanterix.webterminal.database.TerminalDocumentDao;
import lanterix.webterminal.database.TerminalDocumentDao_Impl;
import lanterix.webterminal.database.TerminalUserDocumentDao;
import lanterix.webterminal.database.TerminalUserDocumentDao_Impl;
import lanterix.webterminal.database.TrueApiDocumentDao;
import lanterix.webterminal.database.TrueApiDocumentDao_Impl;
import lanterix.webterminal.database.VersionsDocumentRepositoryDao;
import lanterix.webterminal.database.VersionsDocumentRepositoryDao_Impl;
import lanterix.webterminal.database.VirtualKkmDeviceDocumentDao;
import lanterix.webterminal.database.VirtualKkmDeviceDocumentDao_Impl;
import lanterix.webterminal.database.VirtualPosDeviceDocumentDao;
import lanterix.webterminal.database.VirtualPosDeviceDocumentDao_Impl;
import ru.lanterix.terminal.client.database.SysExtrasDocumentDao;
import ru.lanterix.terminal.client.database.SysExtrasDocumentDao_Impl;

/**
 * Room's builder instantiates this class for AppDatabase; it is final, so nothing extends it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once, under the lock, by its accessor. volatile
  // makes a fully built DAO visible to threads that then read the field without taking the lock.
  private volatile ApplicationSettingsDocumentDao _applicationSettingsDocumentDao;

  // Set on the first call to cancellationReasonDocumentDao with the nested-DAO implementation
  // imported above.
  private volatile CancellationReasonDocumentDao _cancellationReasonDocumentDao;

  private volatile ComboDocumentDao _comboDocumentDao;

  private volatile CookingPlaceDocumentDao _cookingPlaceDocumentDao;

  private volatile CurrencyDocumentDao _currencyDocumentDao;

  private volatile DishDocumentDao _dishDocumentDao;

  private volatile DishGroupDocumentDao _dishGroupDocumentDao;

  private volatile DxBxTaskDocumentDao _dxBxTaskDocumentDao;

  // Holds an EncashmentDocumentDao_AppDatabase_Impl, one of six implementations whose class name
  // carries the database name instead of ending in a plain _Impl.
  private volatile EncashmentDocumentDao _encashmentDocumentDao;

  private volatile FixedDiscountDocumentDao _fixedDiscountDocumentDao;

  private volatile FixedMarkupDocumentDao _fixedMarkupDocumentDao;

  private volatile ImageDocumentDao _imageDocumentDao;

  private volatile KitchenDisplayDocumentDao _kitchenDisplayDocumentDao;

  private volatile KkmDeviceDocumentDao _kkmDeviceDocumentDao;

  private volatile MenuDocumentDao _menuDocumentDao;

  private volatile ModifierDocumentDao _modifierDocumentDao;

  private volatile ModifierGroupDocumentDao _modifierGroupDocumentDao;

  private volatile ModifierLinkDocumentDao _modifierLinkDocumentDao;

  private volatile NomenclatureItemSaleDocumentDao _nomenclatureItemSaleDocumentDao;

  private volatile OnlineInterfaceDocumentDao _onlineInterfaceDocumentDao;

  // Holds an OnlineOfferDocumentDao_AppDatabase_Impl, another of the implementations named after
  // the database.
  private volatile OnlineOfferDocumentDao _onlineOfferDocumentDao;

  private volatile OrderDocumentDao _orderDocumentDao;

  // Holds an OrderDocumentV2Dao_AppDatabase_Impl; the older order DAO in the field above uses
  // OrderDocumentDao_Impl.
  private volatile OrderDocumentV2Dao _orderDocumentV2Dao;

  private volatile OrganizationDocumentDao _organizationDocumentDao;

  private volatile PaymentTypeDocumentDao _paymentTypeDocumentDao;

  private volatile PosDeviceDocumentDao _posDeviceDocumentDao;

  // Filled with PreorderInfoDocumentDao_AppDatabase_Impl; its table is preorderInfo.
  private volatile PreorderInfoDocumentDao _preorderInfoDocumentDao;

  private volatile SalePlaceDocumentDao _salePlaceDocumentDao;

  private volatile ScheduledDiscountDocumentDao _scheduledDiscountDocumentDao;

  // Holds a ShiftDocumentDao_AppDatabase_Impl built by shiftDocumentDao.
  private volatile ShiftDocumentDao _shiftDocumentDao;

  private volatile SoldoutListDocumentDao _soldoutListDocumentDao;

  private volatile SpecialSetDocumentDao _specialSetDocumentDao;

  // The only DAO type here imported from ru.lanterix.terminal.client.database.
  private volatile SysExtrasDocumentDao _sysExtrasDocumentDao;

  private volatile TableHashDocumentDao _tableHashDocumentDao;

  // Holds a TableOrderDocumentDao_AppDatabase_Impl, the last of the six implementations named
  // after the database.
  private volatile TableOrderDocumentDao _tableOrderDocumentDao;

  private volatile TableSchemeDocumentDao _tableSchemeDocumentDao;

  private volatile TagDocumentDao _tagDocumentDao;

  private volatile TemplateDocumentDao _templateDocumentDao;

  private volatile TerminalDocumentDao _terminalDocumentDao;

  private volatile TerminalUserDocumentDao _terminalUserDocumentDao;

  private volatile TrueApiDocumentDao _trueApiDocumentDao;

  private volatile VersionsDocumentRepositoryDao _versionsDocumentRepositoryDao;

  private volatile VirtualKkmDeviceDocumentDao _virtualKkmDeviceDocumentDao;

  // The last cache field: AppDatabase declares 44 DAO methods, and each has exactly one field
  // here.
  private volatile VirtualPosDeviceDocumentDao _virtualPosDeviceDocumentDao;

  // Called by Room with the builder's configuration. It wraps the schema callbacks in a
  // RoomOpenHelper and asks the configured factory for the helper; the file is opened later, when
  // a database is first requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives the delegate below. Version 2 must equal the @Database version. On
    // open, Room compares the stored identity_hash with the two hashes given after the delegate,
    // and a stored hash matching neither makes it refuse the file with an IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Runs for a new file and, during a destructive fallback, after dropAllTables. IF NOT EXISTS
      // leaves any existing table untouched, even one whose columns differ; validation catches
      // that case.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is TEXT and not NOT NULL. SQLite lets a primary key that is not an INTEGER rowid
        // alias hold NULL and treats NULLs as distinct, so two rows with a NULL id can both exist.
        // The only NOT NULL column is orderNumberCounterLastValue.
        db.execSQL("CREATE TABLE IF NOT EXISTS `applicationSettings` (`id` TEXT, `terminalId` TEXT, `salePlaceId` INTEGER, `backofficeLayer` TEXT, `backofficeSession` TEXT, `accessLevel` TEXT, `currentUser` TEXT, `virtualPosDevice` TEXT, `currentOrderDocumentId` TEXT, `orderNumberPrefix` TEXT, `orderNumberCounterLastValue` INTEGER NOT NULL, `startupTime` TEXT, `orderPrinterSetting` TEXT, `preorderPrinterSetting` TEXT, `preorderDeviceId` TEXT, `courierPrinterSetting` TEXT, `courierDeviceId` TEXT, `autoPasteContactSetting` TEXT, `activationStatus` TEXT, `currencyId` INTEGER, `currencySign` TEXT, `processedTouchTerminalGuid` TEXT, `overriddenTrueApiURI` TEXT, `overriddenTrueApiRequestTimeoutMs` INTEGER, `overriddenDxBxRequestTimeoutMs` INTEGER, `overriddenDocsInBoxURI` TEXT, PRIMARY KEY(`id`))");
        // A sole primary key declared INTEGER becomes an alias for the rowid, so a reason with id
        // 7 is stored at rowid 7 and lookups by id use the table's own b-tree.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cancellationReason` (`id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `name` TEXT, `useComment` INTEGER NOT NULL, `withdrawFromStore` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is a nullable INTEGER and still the only key, so it aliases the rowid. A row inserted
        // with a NULL id gets an id chosen by SQLite, for example 13 when the largest id is 12.
        // The backticks let start and end serve as column names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comboOffers` (`activeConditions` TEXT, `id` INTEGER, `name` TEXT, `start` TEXT, `end` TEXT, `quantity` REAL, `dishesFilters` TEXT, `weeklySchedule` TEXT, `discountValue` REAL, `salePlaces` TEXT, `deleted` INTEGER NOT NULL, `crmGroups` TEXT, PRIMARY KEY(`id`))");
        // organizationId may be NULL, but deleted may not; writing NULL to deleted aborts the
        // statement with a NOT NULL constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cookingPlaces` (`id` INTEGER NOT NULL, `name` TEXT, `kdsId` TEXT, `printSetting` TEXT, `organizationId` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Five columns: id and deleted are NOT NULL, and the three text columns are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `abbreviation` TEXT, `name` TEXT, `currencySign` TEXT, PRIMARY KEY(`id`))");
        // 27 columns. organizationId, cookingPlaceId and salePlaceId are NOT NULL here, while
        // cookingPlaces keeps organizationId nullable, so each table's validation block carries
        // its own flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dish` (`id` INTEGER NOT NULL, `terminalId` TEXT, `name` TEXT, `parentId` INTEGER, `price` REAL, `imageId` INTEGER, `imageUrl` TEXT, `prevId` INTEGER, `orderIndex` INTEGER NOT NULL, `tagId` INTEGER, `organizationId` INTEGER NOT NULL, `cookingPlaceId` INTEGER NOT NULL, `salePlaceId` INTEGER NOT NULL, `sellingType` TEXT, `deleted` INTEGER NOT NULL, `paths` TEXT, `tagPaths` TEXT, `taxValue` REAL, `minPrice` REAL, `excludeDiscount` INTEGER NOT NULL, `excludeMarkup` INTEGER NOT NULL, `cookingTime` INTEGER, `barCode` TEXT, `categoryName` TEXT, `unitWeight` REAL, `gtin` TEXT, `nomenclatureGuid` TEXT, PRIMARY KEY(`id`))");
        // Unlike dish, terminalId and name are NOT NULL here, so an insert with a NULL name fails
        // instead of storing an unnamed group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dishGroup` (`id` INTEGER NOT NULL, `terminalId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER, `color` TEXT, `image` TEXT, `prevId` INTEGER, `orderIndex` INTEGER NOT NULL, `tagId` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Besides the key, orderDocumentId, tableOrderDocumentId and organizationId are NOT NULL;
        // request, response and error are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dxBxTask` (`id` TEXT NOT NULL, `orderDocumentId` TEXT NOT NULL, `tableOrderDocumentId` TEXT NOT NULL, `organizationId` INTEGER NOT NULL, `createTime` TEXT, `responseTime` TEXT, `status` TEXT, `type` TEXT, `request` TEXT, `response` TEXT, `error` TEXT, PRIMARY KEY(`id`))");
        // Another nullable TEXT key. salePlaceId, emergency and employeeId are the only NOT NULL
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `encashment` (`id` TEXT, `type` TEXT, `amount` REAL, `replicationStatus` TEXT, `comment` TEXT, `timeEncashment` TEXT, `kkmDeviceId` TEXT, `shiftId` TEXT, `salePlaceId` INTEGER NOT NULL, `emergency` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `documentShiftId` TEXT, PRIMARY KEY(`id`))");
        // Same columns as fixedMarkup plus kind, but here name and type may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixedDiscount` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `kind` TEXT, `value` REAL, `dishes` TEXT, `tags` TEXT, `dishesGroups` TEXT, `modifiersGroups` TEXT, `salePlaces` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // name and type are NOT NULL, unlike in fixedDiscount. The two tables are validated
        // separately, so a nullability change to one entity has to match only its own table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixedMarkup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `value` REAL, `dishes` TEXT, `tags` TEXT, `dishesGroups` TEXT, `modifiersGroups` TEXT, `salePlaces` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The image bytes sit in a BLOB that may not be NULL, keyed by the TEXT name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`name` TEXT NOT NULL, `data` BLOB NOT NULL, `typeTemplate` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Besides the key, model and deviceType are the only NOT NULL columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kitchenDisplay` (`id` TEXT NOT NULL, `name` TEXT, `model` TEXT NOT NULL, `deviceAddress` TEXT, `deviceType` TEXT NOT NULL, `mac` TEXT, `nullableDeviceId` TEXT, `deviceDescription` TEXT, PRIMARY KEY(`id`))");
        // Seventeen columns, ten of them NOT NULL: id, type, name, status, serialNumber, model,
        // firmwareVersion, enabled, deleted and deviceId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kkmDevice` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `model` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `dateTime` TEXT, `deviceAddress` TEXT, `organizationId` INTEGER, `enabled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `shift` TEXT, `mac` TEXT, `receiptLineLength` INTEGER, `webkassaKZ` TEXT, PRIMARY KEY(`id`))");
        // name and refId are NOT NULL; dishIdList and salePlaceIdList are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `dishIdList` TEXT, `salePlaceIdList` TEXT, `refId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // 13 columns. withDish, excludeDiscount, excludeMarkup, orderIndex and deleted are NOT
        // NULL, and the prices are REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `modifier` (`id` INTEGER NOT NULL, `terminalId` TEXT, `name` TEXT, `parentId` INTEGER, `price` REAL, `prevId` INTEGER, `orderIndex` INTEGER NOT NULL, `withDish` INTEGER NOT NULL, `tagId` INTEGER, `minPrice` REAL, `excludeDiscount` INTEGER NOT NULL, `excludeMarkup` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Like dishGroup, terminalId and name are NOT NULL; there is no image column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `modifierGroup` (`id` INTEGER NOT NULL, `terminalId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER, `color` TEXT, `prevId` INTEGER, `orderIndex` INTEGER NOT NULL, `tagId` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // default and group are SQL keywords. The backticks make them usable as column names, and
        // every statement naming them must quote them the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `modifierLink` (`id` INTEGER NOT NULL, `modifierId` INTEGER NOT NULL, `dishId` INTEGER NOT NULL, `default` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `group` INTEGER NOT NULL, `price` REAL, `cookingPlaceId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Four columns: a nullable TEXT id plus itemType, organizationId and cookingPlaceId, the
        // last two NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclatureItemSale` (`id` TEXT, `itemType` TEXT, `organizationId` INTEGER NOT NULL, `cookingPlaceId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All three columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `onlineInterface` (`id` INTEGER NOT NULL, `encodedCredentials` TEXT NOT NULL, `serverUri` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Names such as paystatus and cancellationaccepted are all lower case, and
        // onValidateSchema looks them up by exactly these spellings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `onlineOffers` (`id` INTEGER NOT NULL, `createDate` TEXT, `refId` TEXT, `offerStatus` TEXT, `paystatus` TEXT, `cancellationaccepted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `cancellationComment` TEXT, `data` TEXT, `replicationStatus` TEXT, `wlPreOrderStatus` TEXT, `deliveryAmount` REAL, `ownerRefId` TEXT, PRIMARY KEY(`id`))");
        // The table name keeps its capital letters; drop, validate, the tracker and clear all use
        // the same spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderDocument` (`id` TEXT NOT NULL, `terminalId` TEXT NOT NULL, `kkmId` TEXT, `kkmManufacturerDeviceId` TEXT, `creatorUser` TEXT, `createTime` TEXT, `updateTime` TEXT, `guestCount` INTEGER NOT NULL, `tableId` INTEGER, `items` TEXT, `status` TEXT NOT NULL, `waiterName` TEXT, `tableName` TEXT, `floorName` TEXT, `comment` TEXT, `replicationStatus` TEXT, `syncTime` TEXT, `shiftId` TEXT, `shiftDocumentId` TEXT, `paymentTransactions` TEXT, `organizationId` INTEGER NOT NULL, `organizationName` TEXT, `organizationInn` TEXT, `receipt` TEXT, `atolReceiptResponse` TEXT, `atolReturnResponse` TEXT, `number` TEXT NOT NULL, `returned` INTEGER NOT NULL, `updatable` INTEGER NOT NULL, `returnedComment` TEXT, `priceModifiers` TEXT, `basicPriceModifiers` TEXT, `customerPriceModifiers` TEXT, `createLocalDate` TEXT, `comments` TEXT, `onlineOfferId` TEXT, PRIMARY KEY(`id`))");
        // 25 columns with a nullable TEXT key. returned, updatable, removed, orderDueDateDelta and
        // courierCheckPrinted are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ordersV2` (`id` TEXT, `tableOrderDocumentId` TEXT, `guestIdxes` TEXT, `items` TEXT, `replicationStatus` TEXT, `syncTime` TEXT, `paymentTransactions` TEXT, `receipt` TEXT, `atolReceiptResponse` TEXT, `atolReturnResponse` TEXT, `returned` INTEGER NOT NULL, `updatable` INTEGER NOT NULL, `returnedComment` TEXT, `priceModifiers` TEXT, `customerPriceModifiers` TEXT, `comments` TEXT, `customerSnapshots` TEXT, `totalSum` REAL, `removed` INTEGER NOT NULL, `deliveryItem` TEXT, `orderDueDateDelta` INTEGER NOT NULL, `courierCheckPrinted` INTEGER NOT NULL, `promoCodes` TEXT, `bonusTransactions` TEXT, `customerSnapshot` TEXT, PRIMARY KEY(`id`))");
        // Also a capitalized table name; chestnyZnak and docsInBox are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizationDocument` (`id` INTEGER NOT NULL, `name` TEXT, `deleted` INTEGER NOT NULL, `inn` TEXT, `chestnyZnak` TEXT, `docsInBox` TEXT, PRIMARY KEY(`id`))");
        // id, disabled, partialAllowed, requireCustomerConfirmation, requireConfirmation and seq
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `paymentType` (`id` INTEGER NOT NULL, `refId` TEXT, `name` TEXT, `type` TEXT, `paymentMechanism` TEXT, `disabled` INTEGER NOT NULL, `partialAllowed` INTEGER NOT NULL, `requireCustomerConfirmation` INTEGER NOT NULL, `operationType` TEXT, `customerType` TEXT, `requireConfirmation` INTEGER NOT NULL, `seq` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // printSetting is NOT NULL here, while cookingPlaces and the two virtual device tables
        // keep it nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `posDevice` (`id` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `type` TEXT NOT NULL, `deviceAddress` TEXT, `identifier` TEXT NOT NULL, `model` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `state` TEXT NOT NULL, `organizationId` INTEGER, `printSetting` TEXT NOT NULL, `printerDeviceId` TEXT, PRIMARY KEY(`id`))");
        // waiterId, cashierId, localTimezoneOffsetMin and fictitious are NOT NULL; cancellerId may
        // be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `preorderInfo` (`id` TEXT, `tableOrderId` TEXT, `subOrderId` TEXT, `guestIdxes` TEXT, `waiterId` INTEGER NOT NULL, `cashierId` INTEGER NOT NULL, `cancellerId` INTEGER, `printDeviceId` TEXT, `localPrintDate` TEXT, `localTimezoneOffsetMin` INTEGER NOT NULL, `status` TEXT, `replicationStatus` TEXT, `cancellationReason` TEXT, `items` TEXT, `baseSum` REAL, `sumWithDiscount` REAL, `totalDiscount` REAL, `markupSum` REAL, `terminalSalePlaceId` INTEGER, `tableId` INTEGER, `terminalId` TEXT, `fictitious` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All three columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `salePlace` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tableSchemeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // 19 columns. Besides id, cancellable, deleted, preorderOnly and calcAfterDiscountsApplied
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scheduledDiscount` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `kind` TEXT, `value` REAL, `cancellable` INTEGER NOT NULL, `weeklySchedule` TEXT, `startDate` TEXT, `endDate` TEXT, `dishes` TEXT, `tags` TEXT, `dishesGroups` TEXT, `salePlaces` TEXT, `deleted` INTEGER NOT NULL, `promoCustomerId` INTEGER, `promoAccountTypeId` INTEGER, `preorderOnly` INTEGER NOT NULL, `thresholdValue` REAL, `calcAfterDiscountsApplied` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // openUserId is the only NOT NULL column, and the key id is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift` (`id` TEXT, `replicationStatus` TEXT, `syncTime` TEXT, `shiftNumber` INTEGER, `shiftId` TEXT, `openUserId` INTEGER NOT NULL, `kkmId` TEXT, `deviceId` TEXT, `deviceType` TEXT, `actionType` TEXT, `closeShiftRequest` TEXT, `createTime` TEXT, `openedTime` TEXT, `salePlaceId` INTEGER, `sellCounters` TEXT, `nonFiscalCounters` TEXT, `writeOffCounters` TEXT, `registerValues` TEXT, PRIMARY KEY(`id`))");
        // id and tableSchemeId are NOT NULL; stopListDishes is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soldoutList` (`id` INTEGER NOT NULL, `tableSchemeId` INTEGER NOT NULL, `stopListDishes` TEXT, PRIMARY KEY(`id`))");
        // id is the fourth column and a nullable INTEGER key, so, as in comboOffers, it aliases
        // the rowid. The columns after it repeat comboOffers' names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `specialSet` (`triggerThreshold` REAL, `conditionType` TEXT, `specialOfferAccountTypeId` INTEGER, `id` INTEGER, `name` TEXT, `start` TEXT, `end` TEXT, `quantity` REAL, `dishesFilters` TEXT, `weeklySchedule` TEXT, `discountValue` REAL, `salePlaces` TEXT, `deleted` INTEGER NOT NULL, `crmGroups` TEXT, PRIMARY KEY(`id`))");
        // Keyed by tenantId, a nullable TEXT column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sysExtras` (`tenantId` TEXT, `layerStopTime` TEXT, `timeZone` TEXT, PRIMARY KEY(`tenantId`))");
        // Keyed by name; hash may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tableHash` (`name` TEXT NOT NULL, `hash` TEXT, PRIMARY KEY(`name`))");
        // id is the 26th column. Position does not matter to validation, which looks columns up by
        // name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tableOrders` (`terminalId` TEXT, `kkmId` TEXT, `kkmManufacturerDeviceId` TEXT, `openedUser` TEXT, `waiterUser` TEXT, `closedUser` TEXT, `createTime` TEXT, `localTimezoneOffsetMin` INTEGER NOT NULL, `updateTime` TEXT, `guestCount` INTEGER, `tableId` INTEGER, `originalTableId` INTEGER, `status` TEXT, `waiterName` TEXT, `tableName` TEXT, `floorName` TEXT, `comment` TEXT, `shiftId` TEXT, `shiftDocumentId` TEXT, `organizationId` INTEGER NOT NULL, `organizationName` TEXT, `organizationInn` TEXT, `number` TEXT, `basicPriceModifiers` TEXT, `createLocalDate` TEXT, `id` TEXT, `onlineOfferId` TEXT, `delivery` TEXT, PRIMARY KEY(`id`))");
        // wlcrmPreorderAvailable is NOT NULL, while orderBeforePayment is a nullable INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tableScheme` (`id` INTEGER NOT NULL, `name` TEXT, `fullAddress` TEXT, `deleted` INTEGER NOT NULL, `width` INTEGER, `height` INTEGER, `wlcrmPreorderAvailable` INTEGER NOT NULL, `halls` TEXT, `orderBeforePayment` INTEGER, PRIMARY KEY(`id`))");
        // All three columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same three-column shape as image, but data is TEXT here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_documents` (`name` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Two NOT NULL TEXT columns, keyed by id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `terminal` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // deleted is a nullable INTEGER here, unlike the NOT NULL deleted of most other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `terminalUser` (`id` INTEGER NOT NULL, `lastName` TEXT, `firstName` TEXT, `tipsUri` TEXT, `pin` TEXT, `inn` TEXT, `deleted` INTEGER, `employeeId` INTEGER, `accessRights` TEXT, PRIMARY KEY(`id`))");
        // Keyed by TEXT id; organizationId is NOT NULL, and hosts and reasonAccident are nullable
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_trueApi` (`id` TEXT NOT NULL, `organizationId` INTEGER NOT NULL, `createTime` TEXT, `hosts` TEXT, `reasonAccident` TEXT, PRIMARY KEY(`id`))");
        // length and chunkSize are NOT NULL integers; uploadDate and metadata may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `version` (`id` TEXT NOT NULL, `filename` TEXT NOT NULL, `length` INTEGER NOT NULL, `chunkSize` INTEGER NOT NULL, `uploadDate` TEXT, `metadata` TEXT, PRIMARY KEY(`id`))");
        // backofficeId is NOT NULL but is not the key; the key is the nullable TEXT id in the last
        // column. automaticEncashment is the one column that virtualPos lacks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `virtualKkm` (`backofficeId` INTEGER NOT NULL, `shift` TEXT, `deviceId` TEXT, `deleted` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, `state` TEXT, `terminalId` TEXT, `printSetting` TEXT, `kdsId` TEXT, `organizationId` INTEGER, `automaticEncashment` INTEGER NOT NULL, `id` TEXT, PRIMARY KEY(`id`))");
        // The same layout as virtualKkm without automaticEncashment, so it has twelve columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `virtualPos` (`backofficeId` INTEGER NOT NULL, `shift` TEXT, `deviceId` TEXT, `deleted` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, `state` TEXT, `terminalId` TEXT, `printSetting` TEXT, `kdsId` TEXT, `organizationId` INTEGER, `id` TEXT, PRIMARY KEY(`id`))");
        // Written without backticks and kept outside the entity list, so dropAllTables, the
        // tracker and clearAllTables leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id and overwrites the hash each time the
        // tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4608aae04ed10a016f592c8041b902d')");
      }

      // Runs on a destructive migration. It drops every entity table but keeps room_master_table,
      // whose row the following createAllTables overwrites.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `applicationSettings`");
        db.execSQL("DROP TABLE IF EXISTS `cancellationReason`");
        db.execSQL("DROP TABLE IF EXISTS `comboOffers`");
        db.execSQL("DROP TABLE IF EXISTS `cookingPlaces`");
        db.execSQL("DROP TABLE IF EXISTS `currency`");
        db.execSQL("DROP TABLE IF EXISTS `dish`");
        db.execSQL("DROP TABLE IF EXISTS `dishGroup`");
        db.execSQL("DROP TABLE IF EXISTS `dxBxTask`");
        db.execSQL("DROP TABLE IF EXISTS `encashment`");
        db.execSQL("DROP TABLE IF EXISTS `fixedDiscount`");
        db.execSQL("DROP TABLE IF EXISTS `fixedMarkup`");
        db.execSQL("DROP TABLE IF EXISTS `image`");
        db.execSQL("DROP TABLE IF EXISTS `kitchenDisplay`");
        db.execSQL("DROP TABLE IF EXISTS `kkmDevice`");
        db.execSQL("DROP TABLE IF EXISTS `menu`");
        db.execSQL("DROP TABLE IF EXISTS `modifier`");
        db.execSQL("DROP TABLE IF EXISTS `modifierGroup`");
        db.execSQL("DROP TABLE IF EXISTS `modifierLink`");
        db.execSQL("DROP TABLE IF EXISTS `nomenclatureItemSale`");
        db.execSQL("DROP TABLE IF EXISTS `onlineInterface`");
        db.execSQL("DROP TABLE IF EXISTS `onlineOffers`");
        db.execSQL("DROP TABLE IF EXISTS `OrderDocument`");
        db.execSQL("DROP TABLE IF EXISTS `ordersV2`");
        db.execSQL("DROP TABLE IF EXISTS `OrganizationDocument`");
        db.execSQL("DROP TABLE IF EXISTS `paymentType`");
        db.execSQL("DROP TABLE IF EXISTS `posDevice`");
        db.execSQL("DROP TABLE IF EXISTS `preorderInfo`");
        db.execSQL("DROP TABLE IF EXISTS `salePlace`");
        db.execSQL("DROP TABLE IF EXISTS `scheduledDiscount`");
        db.execSQL("DROP TABLE IF EXISTS `shift`");
        db.execSQL("DROP TABLE IF EXISTS `soldoutList`");
        db.execSQL("DROP TABLE IF EXISTS `specialSet`");
        db.execSQL("DROP TABLE IF EXISTS `sysExtras`");
        db.execSQL("DROP TABLE IF EXISTS `tableHash`");
        db.execSQL("DROP TABLE IF EXISTS `tableOrders`");
        db.execSQL("DROP TABLE IF EXISTS `tableScheme`");
        db.execSQL("DROP TABLE IF EXISTS `tag`");
        db.execSQL("DROP TABLE IF EXISTS `app_documents`");
        db.execSQL("DROP TABLE IF EXISTS `terminal`");
        db.execSQL("DROP TABLE IF EXISTS `terminalUser`");
        db.execSQL("DROP TABLE IF EXISTS `app_trueApi`");
        db.execSQL("DROP TABLE IF EXISTS `version`");
        db.execSQL("DROP TABLE IF EXISTS `virtualKkm`");
        db.execSQL("DROP TABLE IF EXISTS `virtualPos`");
        // Callbacks given to the builder; the field is null when there are none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Tells each callback that all data was discarded, for example so it can seed the
            // tables again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a new file, after createAllTables, so callbacks can fill the new tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker is set up, since that setup works on this connection.
        mDatabase = db;
        // Runs before the callbacks, so change tracking is in place by the time they run.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops triggers whose names mark them as FTS content sync triggers; no table created here
      // declares one.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore: onPreMigrate removes only FTS triggers, and no FTS table is defined
      // here.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper runs this after a migration and for an existing file that has no
      // room_master_table. A false result becomes an IllegalStateException carrying its message.
      // Checking stops at the first table that differs, so tables after it are not compared on
      // that pass.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 26 matches the 26 columns put below.
        final HashMap<String, TableInfo.Column> _columnsApplicationSettings = new HashMap<String, TableInfo.Column>(26);
        // The arguments are name, type, notNull, primaryKeyPosition, defaultValue and createdFrom.
        // id is TEXT, nullable and position 1 of the key, and the null default stands for a column
        // declared without DEFAULT.
        _columnsApplicationSettings.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("backofficeLayer", new TableInfo.Column("backofficeLayer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("backofficeSession", new TableInfo.Column("backofficeSession", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("accessLevel", new TableInfo.Column("accessLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("currentUser", new TableInfo.Column("currentUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("virtualPosDevice", new TableInfo.Column("virtualPosDevice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("currentOrderDocumentId", new TableInfo.Column("currentOrderDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("orderNumberPrefix", new TableInfo.Column("orderNumberPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one notNull true in this table, matching its NOT NULL in createAllTables.
        _columnsApplicationSettings.put("orderNumberCounterLastValue", new TableInfo.Column("orderNumberCounterLastValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("startupTime", new TableInfo.Column("startupTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("orderPrinterSetting", new TableInfo.Column("orderPrinterSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("preorderPrinterSetting", new TableInfo.Column("preorderPrinterSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("preorderDeviceId", new TableInfo.Column("preorderDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("courierPrinterSetting", new TableInfo.Column("courierPrinterSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("courierDeviceId", new TableInfo.Column("courierDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("autoPasteContactSetting", new TableInfo.Column("autoPasteContactSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("activationStatus", new TableInfo.Column("activationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("currencySign", new TableInfo.Column("currencySign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("processedTouchTerminalGuid", new TableInfo.Column("processedTouchTerminalGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("overriddenTrueApiURI", new TableInfo.Column("overriddenTrueApiURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("overriddenTrueApiRequestTimeoutMs", new TableInfo.Column("overriddenTrueApiRequestTimeoutMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("overriddenDxBxRequestTimeoutMs", new TableInfo.Column("overriddenDxBxRequestTimeoutMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationSettings.put("overriddenDocsInBoxURI", new TableInfo.Column("overriddenDocsInBoxURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set: a foreign key on the existing table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplicationSettings = new HashSet<TableInfo.Index>(0);
        // Bundles the expected name, columns, foreign keys and indexes for comparison with the
        // table read from the file.
        final TableInfo _infoApplicationSettings = new TableInfo("applicationSettings", _columnsApplicationSettings, _foreignKeysApplicationSettings, _indicesApplicationSettings);
        final TableInfo _existingApplicationSettings = TableInfo.read(db, "applicationSettings");
        // Columns are matched by name, so the order of columns in the file does not have to follow
        // the CREATE statement.
        if (!_infoApplicationSettings.equals(_existingApplicationSettings)) {
          // The message names the table and its entity class and prints both definitions, so a
          // mismatch can be diagnosed from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "applicationSettings(ru.lanterix.terminal.client.database.ApplicationSettingsDocument).\n"
                  + " Expected:\n" + _infoApplicationSettings + "\n"
                  + " Found:\n" + _existingApplicationSettings);
        }
        // Five columns: four are NOT NULL and only name may be NULL.
        final HashMap<String, TableInfo.Column> _columnsCancellationReason = new HashMap<String, TableInfo.Column>(5);
        // notNull true with key position 1 mirrors "id INTEGER NOT NULL" with PRIMARY KEY(`id`).
        _columnsCancellationReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCancellationReason.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCancellationReason.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCancellationReason.put("useComment", new TableInfo.Column("useComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCancellationReason.put("withdrawFromStore", new TableInfo.Column("withdrawFromStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCancellationReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCancellationReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCancellationReason = new TableInfo("cancellationReason", _columnsCancellationReason, _foreignKeysCancellationReason, _indicesCancellationReason);
        final TableInfo _existingCancellationReason = TableInfo.read(db, "cancellationReason");
        if (!_infoCancellationReason.equals(_existingCancellationReason)) {
          // Example: if an older file lacked withdrawFromStore, this returns false and Found lists
          // four columns against the five expected.
          return new RoomOpenHelper.ValidationResult(false, "cancellationReason(ru.lanterix.terminal.client.database.CancellationReasonDocument).\n"
                  + " Expected:\n" + _infoCancellationReason + "\n"
                  + " Found:\n" + _existingCancellationReason);
        }
        // Twelve columns, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsComboOffers = new HashMap<String, TableInfo.Column>(12);
        _columnsComboOffers.put("activeConditions", new TableInfo.Column("activeConditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 but notNull false, matching the nullable INTEGER id that aliases the
        // rowid.
        _columnsComboOffers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("dishesFilters", new TableInfo.Column("dishesFilters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("weeklySchedule", new TableInfo.Column("weeklySchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("discountValue", new TableInfo.Column("discountValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("salePlaces", new TableInfo.Column("salePlaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComboOffers.put("crmGroups", new TableInfo.Column("crmGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComboOffers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComboOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComboOffers = new TableInfo("comboOffers", _columnsComboOffers, _foreignKeysComboOffers, _indicesComboOffers);
        final TableInfo _existingComboOffers = TableInfo.read(db, "comboOffers");
        // comboOffers and specialSet share most column names but are compared independently, each
        // against its own entity.
        if (!_infoComboOffers.equals(_existingComboOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "comboOffers(ru.lanterix.terminal.client.database.ComboDocument).\n"
                  + " Expected:\n" + _infoComboOffers + "\n"
                  + " Found:\n" + _existingComboOffers);
        }
        // Six columns for cookingPlaces.
        final HashMap<String, TableInfo.Column> _columnsCookingPlaces = new HashMap<String, TableInfo.Column>(6);
        _columnsCookingPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookingPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookingPlaces.put("kdsId", new TableInfo.Column("kdsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookingPlaces.put("printSetting", new TableInfo.Column("printSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable here, while dish stores organizationId as NOT NULL.
        _columnsCookingPlaces.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookingPlaces.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCookingPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCookingPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCookingPlaces = new TableInfo("cookingPlaces", _columnsCookingPlaces, _foreignKeysCookingPlaces, _indicesCookingPlaces);
        final TableInfo _existingCookingPlaces = TableInfo.read(db, "cookingPlaces");
        // Returns false when any of the six columns differs in name, key position or nullability
        // from the file.
        if (!_infoCookingPlaces.equals(_existingCookingPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "cookingPlaces(ru.lanterix.terminal.client.database.CookingPlaceDocument).\n"
                  + " Expected:\n" + _infoCookingPlaces + "\n"
                  + " Found:\n" + _existingCookingPlaces);
        }
        // Five columns; currencySign is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(5);
        _columnsCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("currencySign", new TableInfo.Column("currencySign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(db, "currency");
        // Both definitions appear in the message, so a missing or extra currency column shows
        // directly.
        if (!_infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "currency(ru.lanterix.terminal.client.database.CurrencyDocument).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        // The largest dictionary table at 27 columns; only OrderDocument, tableOrders and
        // applicationSettings are as wide or wider.
        final HashMap<String, TableInfo.Column> _columnsDish = new HashMap<String, TableInfo.Column>(27);
        _columnsDish.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("prevId", new TableInfo.Column("prevId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("tagId", new TableInfo.Column("tagId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // organizationId is NOT NULL in dish, so a file with this column nullable fails here.
        _columnsDish.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("cookingPlaceId", new TableInfo.Column("cookingPlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("sellingType", new TableInfo.Column("sellingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("paths", new TableInfo.Column("paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("tagPaths", new TableInfo.Column("tagPaths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("taxValue", new TableInfo.Column("taxValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("minPrice", new TableInfo.Column("minPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("excludeDiscount", new TableInfo.Column("excludeDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("excludeMarkup", new TableInfo.Column("excludeMarkup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("cookingTime", new TableInfo.Column("cookingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("barCode", new TableInfo.Column("barCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("unitWeight", new TableInfo.Column("unitWeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("gtin", new TableInfo.Column("gtin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("nomenclatureGuid", new TableInfo.Column("nomenclatureGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish = new HashSet<TableInfo.Index>(0);
        // Both the foreign key set and the index set are empty: dish declares no foreign keys or
        // indexes.
        final TableInfo _infoDish = new TableInfo("dish", _columnsDish, _foreignKeysDish, _indicesDish);
        final TableInfo _existingDish = TableInfo.read(db, "dish");
        if (!_infoDish.equals(_existingDish)) {
          // Example: a file whose dish table lacks nomenclatureGuid returns false here, and the
          // tables after dish are not checked on this pass.
          return new RoomOpenHelper.ValidationResult(false, "dish(ru.lanterix.terminal.client.database.DishDocument).\n"
                  + " Expected:\n" + _infoDish + "\n"
                  + " Found:\n" + _existingDish);
        }
        // Ten columns for dishGroup.
        final HashMap<String, TableInfo.Column> _columnsDishGroup = new HashMap<String, TableInfo.Column>(10);
        _columnsDishGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // terminalId is notNull true here but false in dish, matching the two CREATE statements.
        _columnsDishGroup.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("prevId", new TableInfo.Column("prevId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("tagId", new TableInfo.Column("tagId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishGroup.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDishGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDishGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDishGroup = new TableInfo("dishGroup", _columnsDishGroup, _foreignKeysDishGroup, _indicesDishGroup);
        final TableInfo _existingDishGroup = TableInfo.read(db, "dishGroup");
        // Checked after dish, so this block is reached only when the dish table matched.
        if (!_infoDishGroup.equals(_existingDishGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "dishGroup(ru.lanterix.terminal.client.database.DishGroupDocument).\n"
                  + " Expected:\n" + _infoDishGroup + "\n"
                  + " Found:\n" + _existingDishGroup);
        }
        // Eleven columns for dxBxTask.
        final HashMap<String, TableInfo.Column> _columnsDxBxTask = new HashMap<String, TableInfo.Column>(11);
        // A TEXT key that is NOT NULL, unlike the nullable TEXT keys of encashment or shift.
        _columnsDxBxTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("orderDocumentId", new TableInfo.Column("orderDocumentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("tableOrderDocumentId", new TableInfo.Column("tableOrderDocumentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("responseTime", new TableInfo.Column("responseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("request", new TableInfo.Column("request", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDxBxTask.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDxBxTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDxBxTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDxBxTask = new TableInfo("dxBxTask", _columnsDxBxTask, _foreignKeysDxBxTask, _indicesDxBxTask);
        final TableInfo _existingDxBxTask = TableInfo.read(db, "dxBxTask");
        // The message names the entity class DxBxTaskDocument next to the table.
        if (!_infoDxBxTask.equals(_existingDxBxTask)) {
          return new RoomOpenHelper.ValidationResult(false, "dxBxTask(ru.lanterix.terminal.client.database.DxBxTaskDocument).\n"
                  + " Expected:\n" + _infoDxBxTask + "\n"
                  + " Found:\n" + _existingDxBxTask);
        }
        // Twelve columns for encashment.
        final HashMap<String, TableInfo.Column> _columnsEncashment = new HashMap<String, TableInfo.Column>(12);
        // notNull false with key position 1: the nullable TEXT key from the CREATE statement.
        _columnsEncashment.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("timeEncashment", new TableInfo.Column("timeEncashment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("kkmDeviceId", new TableInfo.Column("kkmDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("emergency", new TableInfo.Column("emergency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("documentShiftId", new TableInfo.Column("documentShiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEncashment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEncashment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEncashment = new TableInfo("encashment", _columnsEncashment, _foreignKeysEncashment, _indicesEncashment);
        final TableInfo _existingEncashment = TableInfo.read(db, "encashment");
        // A mismatch here blocks the open just as one in the dictionary tables does.
        if (!_infoEncashment.equals(_existingEncashment)) {
          return new RoomOpenHelper.ValidationResult(false, "encashment(ru.lanterix.terminal.client.database.EncashmentDocument).\n"
                  + " Expected:\n" + _infoEncashment + "\n"
                  + " Found:\n" + _existingEncashment);
        }
        // Eleven columns, one more than fixedMarkup because of kind.
        final HashMap<String, TableInfo.Column> _columnsFixedDiscount = new HashMap<String, TableInfo.Column>(11);
        _columnsFixedDiscount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is nullable here but NOT NULL in fixedMarkup.
        _columnsFixedDiscount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("dishes", new TableInfo.Column("dishes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("dishesGroups", new TableInfo.Column("dishesGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("modifiersGroups", new TableInfo.Column("modifiersGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("salePlaces", new TableInfo.Column("salePlaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedDiscount.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixedDiscount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixedDiscount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixedDiscount = new TableInfo("fixedDiscount", _columnsFixedDiscount, _foreignKeysFixedDiscount, _indicesFixedDiscount);
        final TableInfo _existingFixedDiscount = TableInfo.read(db, "fixedDiscount");
        // Compared as a whole: all eleven columns, no foreign keys and no indexes must match.
        if (!_infoFixedDiscount.equals(_existingFixedDiscount)) {
          return new RoomOpenHelper.ValidationResult(false, "fixedDiscount(ru.lanterix.terminal.client.database.FixedDiscountDocument).\n"
                  + " Expected:\n" + _infoFixedDiscount + "\n"
                  + " Found:\n" + _existingFixedDiscount);
        }
        // Ten columns for fixedMarkup.
        final HashMap<String, TableInfo.Column> _columnsFixedMarkup = new HashMap<String, TableInfo.Column>(10);
        _columnsFixedMarkup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true for type, mirroring "type TEXT NOT NULL".
        _columnsFixedMarkup.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("dishes", new TableInfo.Column("dishes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("dishesGroups", new TableInfo.Column("dishesGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("modifiersGroups", new TableInfo.Column("modifiersGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("salePlaces", new TableInfo.Column("salePlaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedMarkup.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixedMarkup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixedMarkup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixedMarkup = new TableInfo("fixedMarkup", _columnsFixedMarkup, _foreignKeysFixedMarkup, _indicesFixedMarkup);
        final TableInfo _existingFixedMarkup = TableInfo.read(db, "fixedMarkup");
        // The message names FixedMarkupDocument, so a nullability change on that entity that the
        // file does not share shows up here.
        if (!_infoFixedMarkup.equals(_existingFixedMarkup)) {
          return new RoomOpenHelper.ValidationResult(false, "fixedMarkup(ru.lanterix.terminal.client.database.FixedMarkupDocument).\n"
                  + " Expected:\n" + _infoFixedMarkup + "\n"
                  + " Found:\n" + _existingFixedMarkup);
        }
        // Three columns for image.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(3);
        _columnsImage.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The BLOB type and notNull true must both match what the file stores.
        _columnsImage.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("typeTemplate", new TableInfo.Column("typeTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(db, "image");
        // The image table has no foreign keys or indexes, so only the three columns are compared.
        if (!_infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "image(ru.lanterix.terminal.client.database.ImageDocument).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // Eight columns for kitchenDisplay.
        final HashMap<String, TableInfo.Column> _columnsKitchenDisplay = new HashMap<String, TableInfo.Column>(8);
        _columnsKitchenDisplay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKitchenDisplay.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKitchenDisplay.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKitchenDisplay.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKitchenDisplay.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKitchenDisplay.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A nullable TEXT column.
        _columnsKitchenDisplay.put("nullableDeviceId", new TableInfo.Column("nullableDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKitchenDisplay.put("deviceDescription", new TableInfo.Column("deviceDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKitchenDisplay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKitchenDisplay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKitchenDisplay = new TableInfo("kitchenDisplay", _columnsKitchenDisplay, _foreignKeysKitchenDisplay, _indicesKitchenDisplay);
        final TableInfo _existingKitchenDisplay = TableInfo.read(db, "kitchenDisplay");
        // Returns false on the first kitchenDisplay difference, before kkmDevice is looked at.
        if (!_infoKitchenDisplay.equals(_existingKitchenDisplay)) {
          return new RoomOpenHelper.ValidationResult(false, "kitchenDisplay(ru.lanterix.terminal.client.database.KitchenDisplayDocument).\n"
                  + " Expected:\n" + _infoKitchenDisplay + "\n"
                  + " Found:\n" + _existingKitchenDisplay);
        }
        // 17 columns, ten of them notNull.
        final HashMap<String, TableInfo.Column> _columnsKkmDevice = new HashMap<String, TableInfo.Column>(17);
        _columnsKkmDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deviceId is notNull true in kkmDevice but nullable in the virtual device tables.
        _columnsKkmDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("shift", new TableInfo.Column("shift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("receiptLineLength", new TableInfo.Column("receiptLineLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmDevice.put("webkassaKZ", new TableInfo.Column("webkassaKZ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKkmDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKkmDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKkmDevice = new TableInfo("kkmDevice", _columnsKkmDevice, _foreignKeysKkmDevice, _indicesKkmDevice);
        final TableInfo _existingKkmDevice = TableInfo.read(db, "kkmDevice");
        // The message names KkmDeviceDocument.
        if (!_infoKkmDevice.equals(_existingKkmDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "kkmDevice(ru.lanterix.terminal.client.database.KkmDeviceDocument).\n"
                  + " Expected:\n" + _infoKkmDevice + "\n"
                  + " Found:\n" + _existingKkmDevice);
        }
        // Five columns for menu.
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(5);
        _columnsMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("dishIdList", new TableInfo.Column("dishIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("salePlaceIdList", new TableInfo.Column("salePlaceIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // refId is notNull true, as its NOT NULL in createAllTables requires.
        _columnsMenu.put("refId", new TableInfo.Column("refId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(db, "menu");
        // Returns false when any of the five menu columns differs from the file.
        if (!_infoMenu.equals(_existingMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "menu(ru.lanterix.terminal.client.database.MenuDocument).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // Thirteen columns for modifier.
        final HashMap<String, TableInfo.Column> _columnsModifier = new HashMap<String, TableInfo.Column>(13);
        _columnsModifier.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("prevId", new TableInfo.Column("prevId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // withDish is an INTEGER flag declared NOT NULL.
        _columnsModifier.put("withDish", new TableInfo.Column("withDish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("tagId", new TableInfo.Column("tagId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("minPrice", new TableInfo.Column("minPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("excludeDiscount", new TableInfo.Column("excludeDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("excludeMarkup", new TableInfo.Column("excludeMarkup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifier.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifier = new TableInfo("modifier", _columnsModifier, _foreignKeysModifier, _indicesModifier);
        final TableInfo _existingModifier = TableInfo.read(db, "modifier");
        // The message names ModifierDocument.
        if (!_infoModifier.equals(_existingModifier)) {
          return new RoomOpenHelper.ValidationResult(false, "modifier(ru.lanterix.terminal.client.database.ModifierDocument).\n"
                  + " Expected:\n" + _infoModifier + "\n"
                  + " Found:\n" + _existingModifier);
        }
        // Nine columns: dishGroup's set without image.
        final HashMap<String, TableInfo.Column> _columnsModifierGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsModifierGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("prevId", new TableInfo.Column("prevId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("tagId", new TableInfo.Column("tagId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroup.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifierGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierGroup = new TableInfo("modifierGroup", _columnsModifierGroup, _foreignKeysModifierGroup, _indicesModifierGroup);
        final TableInfo _existingModifierGroup = TableInfo.read(db, "modifierGroup");
        // The message names ModifierGroupDocument.
        if (!_infoModifierGroup.equals(_existingModifierGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "modifierGroup(ru.lanterix.terminal.client.database.ModifierGroupDocument).\n"
                  + " Expected:\n" + _infoModifierGroup + "\n"
                  + " Found:\n" + _existingModifierGroup);
        }
        // Ten columns for modifierLink.
        final HashMap<String, TableInfo.Column> _columnsModifierLink = new HashMap<String, TableInfo.Column>(10);
        _columnsModifierLink.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("modifierId", new TableInfo.Column("modifierId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("dishId", new TableInfo.Column("dishId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected column name is plain default; the backticks belong only to the SQL text,
        // not to the name table_info reports.
        _columnsModifierLink.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("cookingPlaceId", new TableInfo.Column("cookingPlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierLink.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifierLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierLink = new TableInfo("modifierLink", _columnsModifierLink, _foreignKeysModifierLink, _indicesModifierLink);
        final TableInfo _existingModifierLink = TableInfo.read(db, "modifierLink");
        // Returns false on a modifierLink mismatch, naming ModifierLinkDocument.
        if (!_infoModifierLink.equals(_existingModifierLink)) {
          return new RoomOpenHelper.ValidationResult(false, "modifierLink(ru.lanterix.terminal.client.database.ModifierLinkDocument).\n"
                  + " Expected:\n" + _infoModifierLink + "\n"
                  + " Found:\n" + _existingModifierLink);
        }
        // Four columns for nomenclatureItemSale.
        final HashMap<String, TableInfo.Column> _columnsNomenclatureItemSale = new HashMap<String, TableInfo.Column>(4);
        // A nullable TEXT key, the same pattern as applicationSettings.
        _columnsNomenclatureItemSale.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureItemSale.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureItemSale.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureItemSale.put("cookingPlaceId", new TableInfo.Column("cookingPlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclatureItemSale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNomenclatureItemSale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNomenclatureItemSale = new TableInfo("nomenclatureItemSale", _columnsNomenclatureItemSale, _foreignKeysNomenclatureItemSale, _indicesNomenclatureItemSale);
        final TableInfo _existingNomenclatureItemSale = TableInfo.read(db, "nomenclatureItemSale");
        // The message names NomenclatureItemSaleDocument.
        if (!_infoNomenclatureItemSale.equals(_existingNomenclatureItemSale)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclatureItemSale(ru.lanterix.terminal.client.database.NomenclatureItemSaleDocument).\n"
                  + " Expected:\n" + _infoNomenclatureItemSale + "\n"
                  + " Found:\n" + _existingNomenclatureItemSale);
        }
        // Three columns for onlineInterface, all notNull.
        final HashMap<String, TableInfo.Column> _columnsOnlineInterface = new HashMap<String, TableInfo.Column>(3);
        _columnsOnlineInterface.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineInterface.put("encodedCredentials", new TableInfo.Column("encodedCredentials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineInterface.put("serverUri", new TableInfo.Column("serverUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineInterface = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineInterface = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineInterface = new TableInfo("onlineInterface", _columnsOnlineInterface, _foreignKeysOnlineInterface, _indicesOnlineInterface);
        final TableInfo _existingOnlineInterface = TableInfo.read(db, "onlineInterface");
        // Returns false when the file's onlineInterface table differs in any of the three.
        if (!_infoOnlineInterface.equals(_existingOnlineInterface)) {
          return new RoomOpenHelper.ValidationResult(false, "onlineInterface(ru.lanterix.terminal.client.database.OnlineInterfaceDocument).\n"
                  + " Expected:\n" + _infoOnlineInterface + "\n"
                  + " Found:\n" + _existingOnlineInterface);
        }
        // Thirteen columns for onlineOffers.
        final HashMap<String, TableInfo.Column> _columnsOnlineOffers = new HashMap<String, TableInfo.Column>(13);
        _columnsOnlineOffers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("offerStatus", new TableInfo.Column("offerStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key is "paystatus" in lower case, matching the CREATE text exactly.
        _columnsOnlineOffers.put("paystatus", new TableInfo.Column("paystatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("cancellationaccepted", new TableInfo.Column("cancellationaccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("cancellationComment", new TableInfo.Column("cancellationComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("wlPreOrderStatus", new TableInfo.Column("wlPreOrderStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("deliveryAmount", new TableInfo.Column("deliveryAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("ownerRefId", new TableInfo.Column("ownerRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOffers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineOffers = new TableInfo("onlineOffers", _columnsOnlineOffers, _foreignKeysOnlineOffers, _indicesOnlineOffers);
        final TableInfo _existingOnlineOffers = TableInfo.read(db, "onlineOffers");
        // The entity is OnlineOfferDocument, whose DAO uses an implementation named after the
        // database.
        if (!_infoOnlineOffers.equals(_existingOnlineOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "onlineOffers(ru.lanterix.terminal.client.database.OnlineOfferDocument).\n"
                  + " Expected:\n" + _infoOnlineOffers + "\n"
                  + " Found:\n" + _existingOnlineOffers);
        }
        // 36 columns, the most of any table here.
        final HashMap<String, TableInfo.Column> _columnsOrderDocument = new HashMap<String, TableInfo.Column>(36);
        _columnsOrderDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("kkmId", new TableInfo.Column("kkmId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("kkmManufacturerDeviceId", new TableInfo.Column("kkmManufacturerDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("creatorUser", new TableInfo.Column("creatorUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("guestCount", new TableInfo.Column("guestCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("tableId", new TableInfo.Column("tableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("waiterName", new TableInfo.Column("waiterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("tableName", new TableInfo.Column("tableName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("floorName", new TableInfo.Column("floorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("shiftDocumentId", new TableInfo.Column("shiftDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("paymentTransactions", new TableInfo.Column("paymentTransactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("organizationInn", new TableInfo.Column("organizationInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("atolReceiptResponse", new TableInfo.Column("atolReceiptResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("atolReturnResponse", new TableInfo.Column("atolReturnResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("returned", new TableInfo.Column("returned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("updatable", new TableInfo.Column("updatable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("returnedComment", new TableInfo.Column("returnedComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("priceModifiers", new TableInfo.Column("priceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("basicPriceModifiers", new TableInfo.Column("basicPriceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("customerPriceModifiers", new TableInfo.Column("customerPriceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("createLocalDate", new TableInfo.Column("createLocalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDocument.put("onlineOfferId", new TableInfo.Column("onlineOfferId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderDocument = new HashSet<TableInfo.Index>(0);
        // The table name keeps the capital O used in createAllTables.
        final TableInfo _infoOrderDocument = new TableInfo("OrderDocument", _columnsOrderDocument, _foreignKeysOrderDocument, _indicesOrderDocument);
        // TableInfo.read is given the same capitalized name.
        final TableInfo _existingOrderDocument = TableInfo.read(db, "OrderDocument");
        // Any of the 36 columns differing fails the check here.
        if (!_infoOrderDocument.equals(_existingOrderDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderDocument(ru.lanterix.terminal.client.database.OrderDocument).\n"
                  + " Expected:\n" + _infoOrderDocument + "\n"
                  + " Found:\n" + _existingOrderDocument);
        }
        // 25 columns for ordersV2.
        final HashMap<String, TableInfo.Column> _columnsOrdersV2 = new HashMap<String, TableInfo.Column>(25);
        // The key of ordersV2 is a nullable TEXT column, while OrderDocument's is NOT NULL.
        _columnsOrdersV2.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("tableOrderDocumentId", new TableInfo.Column("tableOrderDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("guestIdxes", new TableInfo.Column("guestIdxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("paymentTransactions", new TableInfo.Column("paymentTransactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("atolReceiptResponse", new TableInfo.Column("atolReceiptResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("atolReturnResponse", new TableInfo.Column("atolReturnResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("returned", new TableInfo.Column("returned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("updatable", new TableInfo.Column("updatable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("returnedComment", new TableInfo.Column("returnedComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("priceModifiers", new TableInfo.Column("priceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("customerPriceModifiers", new TableInfo.Column("customerPriceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("customerSnapshots", new TableInfo.Column("customerSnapshots", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("totalSum", new TableInfo.Column("totalSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("deliveryItem", new TableInfo.Column("deliveryItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("orderDueDateDelta", new TableInfo.Column("orderDueDateDelta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("courierCheckPrinted", new TableInfo.Column("courierCheckPrinted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("promoCodes", new TableInfo.Column("promoCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("bonusTransactions", new TableInfo.Column("bonusTransactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("customerSnapshot", new TableInfo.Column("customerSnapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersV2 = new TableInfo("ordersV2", _columnsOrdersV2, _foreignKeysOrdersV2, _indicesOrdersV2);
        final TableInfo _existingOrdersV2 = TableInfo.read(db, "ordersV2");
        // The message names OrderDocumentV2.
        if (!_infoOrdersV2.equals(_existingOrdersV2)) {
          return new RoomOpenHelper.ValidationResult(false, "ordersV2(ru.lanterix.terminal.client.database.OrderDocumentV2).\n"
                  + " Expected:\n" + _infoOrdersV2 + "\n"
                  + " Found:\n" + _existingOrdersV2);
        }
        // Six columns for OrganizationDocument.
        final HashMap<String, TableInfo.Column> _columnsOrganizationDocument = new HashMap<String, TableInfo.Column>(6);
        _columnsOrganizationDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDocument.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDocument.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDocument.put("chestnyZnak", new TableInfo.Column("chestnyZnak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDocument.put("docsInBox", new TableInfo.Column("docsInBox", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizationDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizationDocument = new TableInfo("OrganizationDocument", _columnsOrganizationDocument, _foreignKeysOrganizationDocument, _indicesOrganizationDocument);
        final TableInfo _existingOrganizationDocument = TableInfo.read(db, "OrganizationDocument");
        // Returns false on the first difference in this capitalized table.
        if (!_infoOrganizationDocument.equals(_existingOrganizationDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "OrganizationDocument(ru.lanterix.terminal.client.database.OrganizationDocument).\n"
                  + " Expected:\n" + _infoOrganizationDocument + "\n"
                  + " Found:\n" + _existingOrganizationDocument);
        }
        // Twelve columns for paymentType.
        final HashMap<String, TableInfo.Column> _columnsPaymentType = new HashMap<String, TableInfo.Column>(12);
        _columnsPaymentType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("paymentMechanism", new TableInfo.Column("paymentMechanism", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("partialAllowed", new TableInfo.Column("partialAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("requireCustomerConfirmation", new TableInfo.Column("requireCustomerConfirmation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("operationType", new TableInfo.Column("operationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("customerType", new TableInfo.Column("customerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("requireConfirmation", new TableInfo.Column("requireConfirmation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // seq is notNull true.
        _columnsPaymentType.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentType = new TableInfo("paymentType", _columnsPaymentType, _foreignKeysPaymentType, _indicesPaymentType);
        final TableInfo _existingPaymentType = TableInfo.read(db, "paymentType");
        // The message names PaymentTypeDocument.
        if (!_infoPaymentType.equals(_existingPaymentType)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentType(ru.lanterix.terminal.client.database.PaymentTypeDocument).\n"
                  + " Expected:\n" + _infoPaymentType + "\n"
                  + " Found:\n" + _existingPaymentType);
        }
        // Fourteen columns for posDevice.
        final HashMap<String, TableInfo.Column> _columnsPosDevice = new HashMap<String, TableInfo.Column>(14);
        _columnsPosDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // printSetting is notNull true here but nullable in cookingPlaces, virtualKkm and
        // virtualPos.
        _columnsPosDevice.put("printSetting", new TableInfo.Column("printSetting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDevice.put("printerDeviceId", new TableInfo.Column("printerDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosDevice = new TableInfo("posDevice", _columnsPosDevice, _foreignKeysPosDevice, _indicesPosDevice);
        final TableInfo _existingPosDevice = TableInfo.read(db, "posDevice");
        // The message names PosDeviceDocument.
        if (!_infoPosDevice.equals(_existingPosDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "posDevice(ru.lanterix.terminal.client.database.PosDeviceDocument).\n"
                  + " Expected:\n" + _infoPosDevice + "\n"
                  + " Found:\n" + _existingPosDevice);
        }
        // 22 columns for preorderInfo.
        final HashMap<String, TableInfo.Column> _columnsPreorderInfo = new HashMap<String, TableInfo.Column>(22);
        _columnsPreorderInfo.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("tableOrderId", new TableInfo.Column("tableOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("subOrderId", new TableInfo.Column("subOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("guestIdxes", new TableInfo.Column("guestIdxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("waiterId", new TableInfo.Column("waiterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("cashierId", new TableInfo.Column("cashierId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cancellerId is notNull false, while waiterId and cashierId above are notNull true.
        _columnsPreorderInfo.put("cancellerId", new TableInfo.Column("cancellerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("printDeviceId", new TableInfo.Column("printDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("localPrintDate", new TableInfo.Column("localPrintDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("localTimezoneOffsetMin", new TableInfo.Column("localTimezoneOffsetMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("cancellationReason", new TableInfo.Column("cancellationReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("baseSum", new TableInfo.Column("baseSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("sumWithDiscount", new TableInfo.Column("sumWithDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("totalDiscount", new TableInfo.Column("totalDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("markupSum", new TableInfo.Column("markupSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("terminalSalePlaceId", new TableInfo.Column("terminalSalePlaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("tableId", new TableInfo.Column("tableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("fictitious", new TableInfo.Column("fictitious", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreorderInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreorderInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreorderInfo = new TableInfo("preorderInfo", _columnsPreorderInfo, _foreignKeysPreorderInfo, _indicesPreorderInfo);
        final TableInfo _existingPreorderInfo = TableInfo.read(db, "preorderInfo");
        if (!_infoPreorderInfo.equals(_existingPreorderInfo)) {
          // The table is preorderInfo, while the message names the entity PreorderDocument.
          return new RoomOpenHelper.ValidationResult(false, "preorderInfo(ru.lanterix.terminal.client.database.PreorderDocument).\n"
                  + " Expected:\n" + _infoPreorderInfo + "\n"
                  + " Found:\n" + _existingPreorderInfo);
        }
        // Three columns for salePlace, all notNull.
        final HashMap<String, TableInfo.Column> _columnsSalePlace = new HashMap<String, TableInfo.Column>(3);
        _columnsSalePlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlace.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlace.put("tableSchemeId", new TableInfo.Column("tableSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalePlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalePlace = new TableInfo("salePlace", _columnsSalePlace, _foreignKeysSalePlace, _indicesSalePlace);
        final TableInfo _existingSalePlace = TableInfo.read(db, "salePlace");
        // The message names SalePlaceDocument.
        if (!_infoSalePlace.equals(_existingSalePlace)) {
          return new RoomOpenHelper.ValidationResult(false, "salePlace(ru.lanterix.terminal.client.database.SalePlaceDocument).\n"
                  + " Expected:\n" + _infoSalePlace + "\n"
                  + " Found:\n" + _existingSalePlace);
        }
        // 19 columns for scheduledDiscount.
        final HashMap<String, TableInfo.Column> _columnsScheduledDiscount = new HashMap<String, TableInfo.Column>(19);
        _columnsScheduledDiscount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("weeklySchedule", new TableInfo.Column("weeklySchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("dishes", new TableInfo.Column("dishes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("dishesGroups", new TableInfo.Column("dishesGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("salePlaces", new TableInfo.Column("salePlaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("promoCustomerId", new TableInfo.Column("promoCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("promoAccountTypeId", new TableInfo.Column("promoAccountTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("preorderOnly", new TableInfo.Column("preorderOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDiscount.put("thresholdValue", new TableInfo.Column("thresholdValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last of the five notNull flags in this table.
        _columnsScheduledDiscount.put("calcAfterDiscountsApplied", new TableInfo.Column("calcAfterDiscountsApplied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledDiscount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledDiscount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledDiscount = new TableInfo("scheduledDiscount", _columnsScheduledDiscount, _foreignKeysScheduledDiscount, _indicesScheduledDiscount);
        final TableInfo _existingScheduledDiscount = TableInfo.read(db, "scheduledDiscount");
        // The message names ScheduledDiscountDocument.
        if (!_infoScheduledDiscount.equals(_existingScheduledDiscount)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduledDiscount(ru.lanterix.terminal.client.database.ScheduledDiscountDocument).\n"
                  + " Expected:\n" + _infoScheduledDiscount + "\n"
                  + " Found:\n" + _existingScheduledDiscount);
        }
        // 18 columns for shift.
        final HashMap<String, TableInfo.Column> _columnsShift = new HashMap<String, TableInfo.Column>(18);
        _columnsShift.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shiftNumber", new TableInfo.Column("shiftNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only notNull column apart from none: the key id is notNull false, so openUserId
        // alone is notNull true.
        _columnsShift.put("openUserId", new TableInfo.Column("openUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("kkmId", new TableInfo.Column("kkmId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("closeShiftRequest", new TableInfo.Column("closeShiftRequest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("openedTime", new TableInfo.Column("openedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("sellCounters", new TableInfo.Column("sellCounters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("nonFiscalCounters", new TableInfo.Column("nonFiscalCounters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("writeOffCounters", new TableInfo.Column("writeOffCounters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("registerValues", new TableInfo.Column("registerValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShift = new TableInfo("shift", _columnsShift, _foreignKeysShift, _indicesShift);
        final TableInfo _existingShift = TableInfo.read(db, "shift");
        // The message names ShiftDocument.
        if (!_infoShift.equals(_existingShift)) {
          return new RoomOpenHelper.ValidationResult(false, "shift(ru.lanterix.terminal.client.database.ShiftDocument).\n"
                  + " Expected:\n" + _infoShift + "\n"
                  + " Found:\n" + _existingShift);
        }
        // Three columns for soldoutList.
        final HashMap<String, TableInfo.Column> _columnsSoldoutList = new HashMap<String, TableInfo.Column>(3);
        _columnsSoldoutList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoldoutList.put("tableSchemeId", new TableInfo.Column("tableSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoldoutList.put("stopListDishes", new TableInfo.Column("stopListDishes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoldoutList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoldoutList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoldoutList = new TableInfo("soldoutList", _columnsSoldoutList, _foreignKeysSoldoutList, _indicesSoldoutList);
        final TableInfo _existingSoldoutList = TableInfo.read(db, "soldoutList");
        // Returns false on any soldoutList difference.
        if (!_infoSoldoutList.equals(_existingSoldoutList)) {
          return new RoomOpenHelper.ValidationResult(false, "soldoutList(ru.lanterix.terminal.client.database.SoldoutListDocument).\n"
                  + " Expected:\n" + _infoSoldoutList + "\n"
                  + " Found:\n" + _existingSoldoutList);
        }
        // Fourteen columns for specialSet: comboOffers' set minus activeConditions plus three of
        // its own.
        final HashMap<String, TableInfo.Column> _columnsSpecialSet = new HashMap<String, TableInfo.Column>(14);
        _columnsSpecialSet.put("triggerThreshold", new TableInfo.Column("triggerThreshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("conditionType", new TableInfo.Column("conditionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("specialOfferAccountTypeId", new TableInfo.Column("specialOfferAccountTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 on the fourth entry: the key position counts within the primary key, not
        // the column order.
        _columnsSpecialSet.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("dishesFilters", new TableInfo.Column("dishesFilters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("weeklySchedule", new TableInfo.Column("weeklySchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("discountValue", new TableInfo.Column("discountValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("salePlaces", new TableInfo.Column("salePlaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialSet.put("crmGroups", new TableInfo.Column("crmGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecialSet = new TableInfo("specialSet", _columnsSpecialSet, _foreignKeysSpecialSet, _indicesSpecialSet);
        final TableInfo _existingSpecialSet = TableInfo.read(db, "specialSet");
        // The message names SpecialSetDocument.
        if (!_infoSpecialSet.equals(_existingSpecialSet)) {
          return new RoomOpenHelper.ValidationResult(false, "specialSet(ru.lanterix.terminal.client.database.SpecialSetDocument).\n"
                  + " Expected:\n" + _infoSpecialSet + "\n"
                  + " Found:\n" + _existingSpecialSet);
        }
        // Three columns for sysExtras.
        final HashMap<String, TableInfo.Column> _columnsSysExtras = new HashMap<String, TableInfo.Column>(3);
        // The key is tenantId, not id, with notNull false.
        _columnsSysExtras.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysExtras.put("layerStopTime", new TableInfo.Column("layerStopTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysExtras.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysExtras = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysExtras = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysExtras = new TableInfo("sysExtras", _columnsSysExtras, _foreignKeysSysExtras, _indicesSysExtras);
        final TableInfo _existingSysExtras = TableInfo.read(db, "sysExtras");
        // The message gives SysExtrasDocument's full name from
        // ru.lanterix.terminal.client.database.
        if (!_infoSysExtras.equals(_existingSysExtras)) {
          return new RoomOpenHelper.ValidationResult(false, "sysExtras(ru.lanterix.terminal.client.database.SysExtrasDocument).\n"
                  + " Expected:\n" + _infoSysExtras + "\n"
                  + " Found:\n" + _existingSysExtras);
        }
        // Two columns for tableHash.
        final HashMap<String, TableInfo.Column> _columnsTableHash = new HashMap<String, TableInfo.Column>(2);
        _columnsTableHash.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // hash is nullable, so a row can hold a name with no hash.
        _columnsTableHash.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableHash = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableHash = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableHash = new TableInfo("tableHash", _columnsTableHash, _foreignKeysTableHash, _indicesTableHash);
        final TableInfo _existingTableHash = TableInfo.read(db, "tableHash");
        // The message names TableHashDocument.
        if (!_infoTableHash.equals(_existingTableHash)) {
          return new RoomOpenHelper.ValidationResult(false, "tableHash(ru.lanterix.terminal.client.database.TableHashDocument).\n"
                  + " Expected:\n" + _infoTableHash + "\n"
                  + " Found:\n" + _existingTableHash);
        }
        // 28 columns for tableOrders.
        final HashMap<String, TableInfo.Column> _columnsTableOrders = new HashMap<String, TableInfo.Column>(28);
        _columnsTableOrders.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("kkmId", new TableInfo.Column("kkmId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("kkmManufacturerDeviceId", new TableInfo.Column("kkmManufacturerDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("openedUser", new TableInfo.Column("openedUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("waiterUser", new TableInfo.Column("waiterUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("closedUser", new TableInfo.Column("closedUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("localTimezoneOffsetMin", new TableInfo.Column("localTimezoneOffsetMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("guestCount", new TableInfo.Column("guestCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("tableId", new TableInfo.Column("tableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("originalTableId", new TableInfo.Column("originalTableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("waiterName", new TableInfo.Column("waiterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("tableName", new TableInfo.Column("tableName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("floorName", new TableInfo.Column("floorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("shiftDocumentId", new TableInfo.Column("shiftDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("organizationInn", new TableInfo.Column("organizationInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("basicPriceModifiers", new TableInfo.Column("basicPriceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("createLocalDate", new TableInfo.Column("createLocalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key sits 26th in the CREATE statement; the expected key position is still 1 because
        // it is the only key column.
        _columnsTableOrders.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("onlineOfferId", new TableInfo.Column("onlineOfferId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableOrders = new TableInfo("tableOrders", _columnsTableOrders, _foreignKeysTableOrders, _indicesTableOrders);
        final TableInfo _existingTableOrders = TableInfo.read(db, "tableOrders");
        // The message names TableOrderDocument.
        if (!_infoTableOrders.equals(_existingTableOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "tableOrders(ru.lanterix.terminal.client.database.TableOrderDocument).\n"
                  + " Expected:\n" + _infoTableOrders + "\n"
                  + " Found:\n" + _existingTableOrders);
        }
        // Nine columns for tableScheme.
        final HashMap<String, TableInfo.Column> _columnsTableScheme = new HashMap<String, TableInfo.Column>(9);
        _columnsTableScheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableScheme.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableScheme.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableScheme.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableScheme.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableScheme.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // wlcrmPreorderAvailable is notNull true.
        _columnsTableScheme.put("wlcrmPreorderAvailable", new TableInfo.Column("wlcrmPreorderAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableScheme.put("halls", new TableInfo.Column("halls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableScheme.put("orderBeforePayment", new TableInfo.Column("orderBeforePayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableScheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableScheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableScheme = new TableInfo("tableScheme", _columnsTableScheme, _foreignKeysTableScheme, _indicesTableScheme);
        final TableInfo _existingTableScheme = TableInfo.read(db, "tableScheme");
        // The message names TableSchemeDocument.
        if (!_infoTableScheme.equals(_existingTableScheme)) {
          return new RoomOpenHelper.ValidationResult(false, "tableScheme(ru.lanterix.terminal.client.database.TableSchemeDocument).\n"
                  + " Expected:\n" + _infoTableScheme + "\n"
                  + " Found:\n" + _existingTableScheme);
        }
        // Three columns for tag, all notNull.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(3);
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "tag");
        // Returns false on any tag difference.
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tag(ru.lanterix.terminal.client.database.TagDocument).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // Three columns for app_documents.
        final HashMap<String, TableInfo.Column> _columnsApp_documents = new HashMap<String, TableInfo.Column>(3);
        _columnsApp_documents.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // data is TEXT here, while image stores its data as a BLOB.
        _columnsApp_documents.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_documents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp_documents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp_documents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApp_documents = new TableInfo("app_documents", _columnsApp_documents, _foreignKeysApp_documents, _indicesApp_documents);
        final TableInfo _existingApp_documents = TableInfo.read(db, "app_documents");
        if (!_infoApp_documents.equals(_existingApp_documents)) {
          // The table is app_documents and the entity is TemplateDocument.
          return new RoomOpenHelper.ValidationResult(false, "app_documents(ru.lanterix.terminal.client.database.TemplateDocument).\n"
                  + " Expected:\n" + _infoApp_documents + "\n"
                  + " Found:\n" + _existingApp_documents);
        }
        // Two columns for terminal, both notNull.
        final HashMap<String, TableInfo.Column> _columnsTerminal = new HashMap<String, TableInfo.Column>(2);
        _columnsTerminal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerminal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerminal = new TableInfo("terminal", _columnsTerminal, _foreignKeysTerminal, _indicesTerminal);
        final TableInfo _existingTerminal = TableInfo.read(db, "terminal");
        // The message names TerminalDocument.
        if (!_infoTerminal.equals(_existingTerminal)) {
          return new RoomOpenHelper.ValidationResult(false, "terminal(ru.lanterix.terminal.client.database.TerminalDocument).\n"
                  + " Expected:\n" + _infoTerminal + "\n"
                  + " Found:\n" + _existingTerminal);
        }
        // Nine columns for terminalUser.
        final HashMap<String, TableInfo.Column> _columnsTerminalUser = new HashMap<String, TableInfo.Column>(9);
        _columnsTerminalUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalUser.put("tipsUri", new TableInfo.Column("tipsUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalUser.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalUser.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deleted has notNull false here, unlike most other tables.
        _columnsTerminalUser.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalUser.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalUser.put("accessRights", new TableInfo.Column("accessRights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerminalUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerminalUser = new TableInfo("terminalUser", _columnsTerminalUser, _foreignKeysTerminalUser, _indicesTerminalUser);
        final TableInfo _existingTerminalUser = TableInfo.read(db, "terminalUser");
        // The message names TerminalUserDocument.
        if (!_infoTerminalUser.equals(_existingTerminalUser)) {
          return new RoomOpenHelper.ValidationResult(false, "terminalUser(ru.lanterix.terminal.client.database.TerminalUserDocument).\n"
                  + " Expected:\n" + _infoTerminalUser + "\n"
                  + " Found:\n" + _existingTerminalUser);
        }
        // Five columns for app_trueApi.
        final HashMap<String, TableInfo.Column> _columnsApp_trueApi = new HashMap<String, TableInfo.Column>(5);
        _columnsApp_trueApi.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_trueApi.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_trueApi.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_trueApi.put("hosts", new TableInfo.Column("hosts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_trueApi.put("reasonAccident", new TableInfo.Column("reasonAccident", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp_trueApi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp_trueApi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApp_trueApi = new TableInfo("app_trueApi", _columnsApp_trueApi, _foreignKeysApp_trueApi, _indicesApp_trueApi);
        final TableInfo _existingApp_trueApi = TableInfo.read(db, "app_trueApi");
        // The table is app_trueApi and the entity is TrueApiDocument.
        if (!_infoApp_trueApi.equals(_existingApp_trueApi)) {
          return new RoomOpenHelper.ValidationResult(false, "app_trueApi(ru.lanterix.terminal.client.database.TrueApiDocument).\n"
                  + " Expected:\n" + _infoApp_trueApi + "\n"
                  + " Found:\n" + _existingApp_trueApi);
        }
        // Six columns for version.
        final HashMap<String, TableInfo.Column> _columnsVersion = new HashMap<String, TableInfo.Column>(6);
        _columnsVersion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // length is notNull true, matching "INTEGER NOT NULL".
        _columnsVersion.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("chunkSize", new TableInfo.Column("chunkSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("uploadDate", new TableInfo.Column("uploadDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersion = new TableInfo("version", _columnsVersion, _foreignKeysVersion, _indicesVersion);
        final TableInfo _existingVersion = TableInfo.read(db, "version");
        // The table is version and the entity is VersionDocument.
        if (!_infoVersion.equals(_existingVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "version(ru.lanterix.terminal.client.database.VersionDocument).\n"
                  + " Expected:\n" + _infoVersion + "\n"
                  + " Found:\n" + _existingVersion);
        }
        // Thirteen columns for virtualKkm.
        final HashMap<String, TableInfo.Column> _columnsVirtualKkm = new HashMap<String, TableInfo.Column>(13);
        // Key position 0: backofficeId is NOT NULL but not part of the key.
        _columnsVirtualKkm.put("backofficeId", new TableInfo.Column("backofficeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("shift", new TableInfo.Column("shift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("printSetting", new TableInfo.Column("printSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("kdsId", new TableInfo.Column("kdsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKkm.put("automaticEncashment", new TableInfo.Column("automaticEncashment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key id comes last and is nullable TEXT.
        _columnsVirtualKkm.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualKkm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVirtualKkm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVirtualKkm = new TableInfo("virtualKkm", _columnsVirtualKkm, _foreignKeysVirtualKkm, _indicesVirtualKkm);
        final TableInfo _existingVirtualKkm = TableInfo.read(db, "virtualKkm");
        // The table name equals AppDatabase.VIRTUAL_DEVICE_KKM_TABLE.
        if (!_infoVirtualKkm.equals(_existingVirtualKkm)) {
          return new RoomOpenHelper.ValidationResult(false, "virtualKkm(ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument).\n"
                  + " Expected:\n" + _infoVirtualKkm + "\n"
                  + " Found:\n" + _existingVirtualKkm);
        }
        // Twelve columns for virtualPos.
        final HashMap<String, TableInfo.Column> _columnsVirtualPos = new HashMap<String, TableInfo.Column>(12);
        _columnsVirtualPos.put("backofficeId", new TableInfo.Column("backofficeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("shift", new TableInfo.Column("shift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("printSetting", new TableInfo.Column("printSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("kdsId", new TableInfo.Column("kdsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualPos.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT key, as in virtualKkm.
        _columnsVirtualPos.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualPos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVirtualPos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVirtualPos = new TableInfo("virtualPos", _columnsVirtualPos, _foreignKeysVirtualPos, _indicesVirtualPos);
        final TableInfo _existingVirtualPos = TableInfo.read(db, "virtualPos");
        // The table name equals AppDatabase.VIRTUAL_DEVICE_POS_TABLE.
        if (!_infoVirtualPos.equals(_existingVirtualPos)) {
          return new RoomOpenHelper.ValidationResult(false, "virtualPos(ru.lanterix.terminal.client.database.VirtualPosDeviceDocument).\n"
                  + " Expected:\n" + _infoVirtualPos + "\n"
                  + " Found:\n" + _existingVirtualPos);
        }
        // Reached only when every table matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4608aae04ed10a016f592c8041b902d", "ff3d7d2168ed97743ad7062f4fb3717f");
    // Passes the builder's context and name; with a null name the helper opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, so another SQLite binding can be supplied without
    // changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every entity table so that Room-backed observable queries are told when a write to one
  // of them commits.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables, so no shadow tables map to content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are declared, so no view depends on these tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same 44 names, in the same order, as createAllTables. Example: a query observing dish
    // reruns after a transaction that wrote to dish.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "applicationSettings","cancellationReason","comboOffers","cookingPlaces","currency","dish","dishGroup","dxBxTask","encashment","fixedDiscount","fixedMarkup","image","kitchenDisplay","kkmDevice","menu","modifier","modifierGroup","modifierLink","nomenclatureItemSale","onlineInterface","onlineOffers","OrderDocument","ordersV2","OrganizationDocument","paymentType","posDevice","preorderInfo","salePlace","scheduledDiscount","shift","soldoutList","specialSet","sysExtras","tableHash","tableOrders","tableScheme","tag","app_documents","terminal","terminalUser","app_trueApi","version","virtualKkm","virtualPos");
  }

  // Empties every entity table in one transaction, keeps room_master_table, then reclaims file
  // space.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens the file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the database so that change tracking sees the deletes.
      super.beginTransaction();
      // No table has foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `applicationSettings`");
      _db.execSQL("DELETE FROM `cancellationReason`");
      _db.execSQL("DELETE FROM `comboOffers`");
      _db.execSQL("DELETE FROM `cookingPlaces`");
      _db.execSQL("DELETE FROM `currency`");
      _db.execSQL("DELETE FROM `dish`");
      _db.execSQL("DELETE FROM `dishGroup`");
      _db.execSQL("DELETE FROM `dxBxTask`");
      _db.execSQL("DELETE FROM `encashment`");
      _db.execSQL("DELETE FROM `fixedDiscount`");
      _db.execSQL("DELETE FROM `fixedMarkup`");
      _db.execSQL("DELETE FROM `image`");
      _db.execSQL("DELETE FROM `kitchenDisplay`");
      _db.execSQL("DELETE FROM `kkmDevice`");
      _db.execSQL("DELETE FROM `menu`");
      _db.execSQL("DELETE FROM `modifier`");
      _db.execSQL("DELETE FROM `modifierGroup`");
      _db.execSQL("DELETE FROM `modifierLink`");
      _db.execSQL("DELETE FROM `nomenclatureItemSale`");
      _db.execSQL("DELETE FROM `onlineInterface`");
      _db.execSQL("DELETE FROM `onlineOffers`");
      _db.execSQL("DELETE FROM `OrderDocument`");
      _db.execSQL("DELETE FROM `ordersV2`");
      _db.execSQL("DELETE FROM `OrganizationDocument`");
      _db.execSQL("DELETE FROM `paymentType`");
      _db.execSQL("DELETE FROM `posDevice`");
      _db.execSQL("DELETE FROM `preorderInfo`");
      _db.execSQL("DELETE FROM `salePlace`");
      _db.execSQL("DELETE FROM `scheduledDiscount`");
      _db.execSQL("DELETE FROM `shift`");
      _db.execSQL("DELETE FROM `soldoutList`");
      _db.execSQL("DELETE FROM `specialSet`");
      _db.execSQL("DELETE FROM `sysExtras`");
      _db.execSQL("DELETE FROM `tableHash`");
      _db.execSQL("DELETE FROM `tableOrders`");
      _db.execSQL("DELETE FROM `tableScheme`");
      _db.execSQL("DELETE FROM `tag`");
      _db.execSQL("DELETE FROM `app_documents`");
      _db.execSQL("DELETE FROM `terminal`");
      _db.execSQL("DELETE FROM `terminalUser`");
      _db.execSQL("DELETE FROM `app_trueApi`");
      _db.execSQL("DELETE FROM `version`");
      _db.execSQL("DELETE FROM `virtualKkm`");
      _db.execSQL("DELETE FROM `virtualPos`");
      // Skipped if any DELETE throws, so endTransaction then rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; the checkpoint and VACUUM below run in either case.
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before it is vacuumed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room checks these
  // against the converter instances given to the builder and fails when a required one is missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The nested DAO's implementation class joins the repository name and the DAO name.
    _typeConvertersMap.put(ApplicationSettingsDocumentDao.class, ApplicationSettingsDocumentRepositoryImpl_ApplicationSettingsDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CancellationReasonDocumentDao.class, CancellationReasonDocumentRepositoryImpl_CancellationReasonDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ComboDocumentDao.class, ComboDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CookingPlaceDocumentDao.class, CookingPlaceDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrencyDocumentDao.class, CurrencyDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DishDocumentDao.class, DishDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DishGroupDocumentDao.class, DishGroupDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DxBxTaskDocumentDao.class, DxBxTaskDocumentDao_Impl.getRequiredConverters());
    // One of the implementations named after the database; the key is still the DAO interface.
    _typeConvertersMap.put(EncashmentDocumentDao.class, EncashmentDocumentDao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FixedDiscountDocumentDao.class, FixedDiscountDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FixedMarkupDocumentDao.class, FixedMarkupDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDocumentDao.class, ImageDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KitchenDisplayDocumentDao.class, KitchenDisplayDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KkmDeviceDocumentDao.class, KkmDeviceDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDocumentDao.class, MenuDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierDocumentDao.class, ModifierDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierGroupDocumentDao.class, ModifierGroupDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierLinkDocumentDao.class, ModifierLinkDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomenclatureItemSaleDocumentDao.class, NomenclatureItemSaleDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnlineInterfaceDocumentDao.class, OnlineInterfaceDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnlineOfferDocumentDao.class, OnlineOfferDocumentDao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDocumentDao.class, OrderDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDocumentV2Dao.class, OrderDocumentV2Dao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDocumentDao.class, OrganizationDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentTypeDocumentDao.class, PaymentTypeDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PosDeviceDocumentDao.class, PosDeviceDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreorderInfoDocumentDao.class, PreorderInfoDocumentDao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalePlaceDocumentDao.class, SalePlaceDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduledDiscountDocumentDao.class, ScheduledDiscountDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShiftDocumentDao.class, ShiftDocumentDao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoldoutListDocumentDao.class, SoldoutListDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpecialSetDocumentDao.class, SpecialSetDocumentDao_Impl.getRequiredConverters());
    // The key is the DAO type from ru.lanterix.terminal.client.database.
    _typeConvertersMap.put(SysExtrasDocumentDao.class, SysExtrasDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableHashDocumentDao.class, TableHashDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableOrderDocumentDao.class, TableOrderDocumentDao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableSchemeDocumentDao.class, TableSchemeDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDocumentDao.class, TagDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDocumentDao.class, TemplateDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TerminalDocumentDao.class, TerminalDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TerminalUserDocumentDao.class, TerminalUserDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrueApiDocumentDao.class, TrueApiDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionsDocumentRepositoryDao.class, VersionsDocumentRepositoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VirtualKkmDeviceDocumentDao.class, VirtualKkmDeviceDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VirtualPosDeviceDocumentDao.class, VirtualPosDeviceDocumentDao_Impl.getRequiredConverters());
    // 44 entries, one per DAO accessor.
    return _typeConvertersMap;
  }

  // Empty: no auto-migration specs are declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations, so going from version 1 to 2 needs a migration or destructive fallback set
  // on the builder; without either, Room throws when opening the file.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy and double-checked. The unlocked read serves every call after the first. On a miss the
  // method locks this database object and checks again, so that two racing threads build only one
  // DAO.
  @Override
  public ApplicationSettingsDocumentDao applicationSettingsDocumentDao() {
    // Works without the lock because the field is volatile and is written only once construction
    // has finished.
    if (_applicationSettingsDocumentDao != null) {
      return _applicationSettingsDocumentDao;
    } else {
      // Every DAO accessor locks the same object, so first calls to different DAOs from different
      // threads briefly wait for one another.
      synchronized(this) {
        // A thread that waited on the lock finds here the DAO that another thread has already
        // built.
        if(_applicationSettingsDocumentDao == null) {
          // Built at most once per AppDatabase_Impl instance; a second database instance builds
          // its own DAOs.
          _applicationSettingsDocumentDao = new ApplicationSettingsDocumentRepositoryImpl_ApplicationSettingsDocumentDao_Impl(this);
        }
        return _applicationSettingsDocumentDao;
      }
    }
  }

  // Same pattern; the implementation is the nested-DAO class for cancellation reasons.
  @Override
  public CancellationReasonDocumentDao cancellationReasonDocumentDao() {
    if (_cancellationReasonDocumentDao != null) {
      return _cancellationReasonDocumentDao;
    } else {
      synchronized(this) {
        if(_cancellationReasonDocumentDao == null) {
          _cancellationReasonDocumentDao = new CancellationReasonDocumentRepositoryImpl_CancellationReasonDocumentDao_Impl(this);
        }
        return _cancellationReasonDocumentDao;
      }
    }
  }

  // Builds ComboDocumentDao_Impl, the class whose converter list getRequiredTypeConverters files
  // under ComboDocumentDao.class.
  @Override
  public ComboDocumentDao comboDocumentDao() {
    if (_comboDocumentDao != null) {
      return _comboDocumentDao;
    } else {
      synchronized(this) {
        if(_comboDocumentDao == null) {
          _comboDocumentDao = new ComboDocumentDao_Impl(this);
        }
        return _comboDocumentDao;
      }
    }
  }

  // Returns the cached instance on every call after the first, so callers may keep the reference.
  @Override
  public CookingPlaceDocumentDao cookingPlaceDocumentDao() {
    if (_cookingPlaceDocumentDao != null) {
      return _cookingPlaceDocumentDao;
    } else {
      synchronized(this) {
        if(_cookingPlaceDocumentDao == null) {
          _cookingPlaceDocumentDao = new CookingPlaceDocumentDao_Impl(this);
        }
        return _cookingPlaceDocumentDao;
      }
    }
  }

  // Built inside the lock, so the DAO's construction delays any other thread's first DAO call.
  @Override
  public CurrencyDocumentDao currencyDocumentDao() {
    if (_currencyDocumentDao != null) {
      return _currencyDocumentDao;
    } else {
      synchronized(this) {
        if(_currencyDocumentDao == null) {
          _currencyDocumentDao = new CurrencyDocumentDao_Impl(this);
        }
        return _currencyDocumentDao;
      }
    }
  }

  // Builds DishDocumentDao_Impl once and caches it in the volatile field.
  @Override
  public DishDocumentDao dishDocumentDao() {
    if (_dishDocumentDao != null) {
      return _dishDocumentDao;
    } else {
      synchronized(this) {
        if(_dishDocumentDao == null) {
          _dishDocumentDao = new DishDocumentDao_Impl(this);
        }
        return _dishDocumentDao;
      }
    }
  }

  // clearAllTables empties the tables but never resets these fields, so DAOs stay valid across a
  // clear.
  @Override
  public DishGroupDocumentDao dishGroupDocumentDao() {
    if (_dishGroupDocumentDao != null) {
      return _dishGroupDocumentDao;
    } else {
      synchronized(this) {
        if(_dishGroupDocumentDao == null) {
          _dishGroupDocumentDao = new DishGroupDocumentDao_Impl(this);
        }
        return _dishGroupDocumentDao;
      }
    }
  }

  // Builds DxBxTaskDocumentDao_Impl on first use.
  @Override
  public DxBxTaskDocumentDao dxBxTaskDocumentDao() {
    if (_dxBxTaskDocumentDao != null) {
      return _dxBxTaskDocumentDao;
    } else {
      synchronized(this) {
        if(_dxBxTaskDocumentDao == null) {
          _dxBxTaskDocumentDao = new DxBxTaskDocumentDao_Impl(this);
        }
        return _dxBxTaskDocumentDao;
      }
    }
  }

  // Builds EncashmentDocumentDao_AppDatabase_Impl; the class name carries the database name.
  @Override
  public EncashmentDocumentDao encashmentDocumentDao() {
    if (_encashmentDocumentDao != null) {
      return _encashmentDocumentDao;
    } else {
      synchronized(this) {
        if(_encashmentDocumentDao == null) {
          _encashmentDocumentDao = new EncashmentDocumentDao_AppDatabase_Impl(this);
        }
        return _encashmentDocumentDao;
      }
    }
  }

  // Builds FixedDiscountDocumentDao_Impl on first use.
  @Override
  public FixedDiscountDocumentDao fixedDiscountDocumentDao() {
    if (_fixedDiscountDocumentDao != null) {
      return _fixedDiscountDocumentDao;
    } else {
      synchronized(this) {
        if(_fixedDiscountDocumentDao == null) {
          _fixedDiscountDocumentDao = new FixedDiscountDocumentDao_Impl(this);
        }
        return _fixedDiscountDocumentDao;
      }
    }
  }

  // Builds FixedMarkupDocumentDao_Impl; this DAO has its own field and cache, separate from the
  // fixed discount DAO above.
  @Override
  public FixedMarkupDocumentDao fixedMarkupDocumentDao() {
    if (_fixedMarkupDocumentDao != null) {
      return _fixedMarkupDocumentDao;
    } else {
      synchronized(this) {
        if(_fixedMarkupDocumentDao == null) {
          _fixedMarkupDocumentDao = new FixedMarkupDocumentDao_Impl(this);
        }
        return _fixedMarkupDocumentDao;
      }
    }
  }

  // Builds ImageDocumentDao_Impl on first use.
  @Override
  public ImageDocumentDao imageDocumentDao() {
    if (_imageDocumentDao != null) {
      return _imageDocumentDao;
    } else {
      synchronized(this) {
        if(_imageDocumentDao == null) {
          _imageDocumentDao = new ImageDocumentDao_Impl(this);
        }
        return _imageDocumentDao;
      }
    }
  }

  // Builds KitchenDisplayDocumentDao_Impl on first use.
  @Override
  public KitchenDisplayDocumentDao kitchenDisplayDocumentDao() {
    if (_kitchenDisplayDocumentDao != null) {
      return _kitchenDisplayDocumentDao;
    } else {
      synchronized(this) {
        if(_kitchenDisplayDocumentDao == null) {
          _kitchenDisplayDocumentDao = new KitchenDisplayDocumentDao_Impl(this);
        }
        return _kitchenDisplayDocumentDao;
      }
    }
  }

  // Builds KkmDeviceDocumentDao_Impl on first use.
  @Override
  public KkmDeviceDocumentDao kkmDeviceDocumentDao() {
    if (_kkmDeviceDocumentDao != null) {
      return _kkmDeviceDocumentDao;
    } else {
      synchronized(this) {
        if(_kkmDeviceDocumentDao == null) {
          _kkmDeviceDocumentDao = new KkmDeviceDocumentDao_Impl(this);
        }
        return _kkmDeviceDocumentDao;
      }
    }
  }

  // Builds MenuDocumentDao_Impl on first use.
  @Override
  public MenuDocumentDao menuDocumentDao() {
    if (_menuDocumentDao != null) {
      return _menuDocumentDao;
    } else {
      synchronized(this) {
        if(_menuDocumentDao == null) {
          _menuDocumentDao = new MenuDocumentDao_Impl(this);
        }
        return _menuDocumentDao;
      }
    }
  }

  // Builds ModifierDocumentDao_Impl on first use.
  @Override
  public ModifierDocumentDao modifierDocumentDao() {
    if (_modifierDocumentDao != null) {
      return _modifierDocumentDao;
    } else {
      synchronized(this) {
        if(_modifierDocumentDao == null) {
          _modifierDocumentDao = new ModifierDocumentDao_Impl(this);
        }
        return _modifierDocumentDao;
      }
    }
  }

  // Builds ModifierGroupDocumentDao_Impl on first use.
  @Override
  public ModifierGroupDocumentDao modifierGroupDocumentDao() {
    if (_modifierGroupDocumentDao != null) {
      return _modifierGroupDocumentDao;
    } else {
      synchronized(this) {
        if(_modifierGroupDocumentDao == null) {
          _modifierGroupDocumentDao = new ModifierGroupDocumentDao_Impl(this);
        }
        return _modifierGroupDocumentDao;
      }
    }
  }

  // Builds ModifierLinkDocumentDao_Impl on first use.
  @Override
  public ModifierLinkDocumentDao modifierLinkDocumentDao() {
    if (_modifierLinkDocumentDao != null) {
      return _modifierLinkDocumentDao;
    } else {
      synchronized(this) {
        if(_modifierLinkDocumentDao == null) {
          _modifierLinkDocumentDao = new ModifierLinkDocumentDao_Impl(this);
        }
        return _modifierLinkDocumentDao;
      }
    }
  }

  // Builds NomenclatureItemSaleDocumentDao_Impl on first use.
  @Override
  public NomenclatureItemSaleDocumentDao nomenclatureItemSaleDocumentDao() {
    if (_nomenclatureItemSaleDocumentDao != null) {
      return _nomenclatureItemSaleDocumentDao;
    } else {
      synchronized(this) {
        if(_nomenclatureItemSaleDocumentDao == null) {
          _nomenclatureItemSaleDocumentDao = new NomenclatureItemSaleDocumentDao_Impl(this);
        }
        return _nomenclatureItemSaleDocumentDao;
      }
    }
  }

  // Builds OnlineInterfaceDocumentDao_Impl on first use.
  @Override
  public OnlineInterfaceDocumentDao onlineInterfaceDocumentDao() {
    if (_onlineInterfaceDocumentDao != null) {
      return _onlineInterfaceDocumentDao;
    } else {
      synchronized(this) {
        if(_onlineInterfaceDocumentDao == null) {
          _onlineInterfaceDocumentDao = new OnlineInterfaceDocumentDao_Impl(this);
        }
        return _onlineInterfaceDocumentDao;
      }
    }
  }

  // Builds OnlineOfferDocumentDao_AppDatabase_Impl, named after the database like the encashment
  // DAO.
  @Override
  public OnlineOfferDocumentDao onlineOfferDocumentDao() {
    if (_onlineOfferDocumentDao != null) {
      return _onlineOfferDocumentDao;
    } else {
      synchronized(this) {
        if(_onlineOfferDocumentDao == null) {
          _onlineOfferDocumentDao = new OnlineOfferDocumentDao_AppDatabase_Impl(this);
        }
        return _onlineOfferDocumentDao;
      }
    }
  }

  // Builds OrderDocumentDao_Impl; the capitalized OrderDocument table belongs to this entity.
  @Override
  public OrderDocumentDao orderDocumentDao() {
    if (_orderDocumentDao != null) {
      return _orderDocumentDao;
    } else {
      synchronized(this) {
        if(_orderDocumentDao == null) {
          _orderDocumentDao = new OrderDocumentDao_Impl(this);
        }
        return _orderDocumentDao;
      }
    }
  }

  // Builds OrderDocumentV2Dao_AppDatabase_Impl, separate from the OrderDocument DAO above.
  @Override
  public OrderDocumentV2Dao orderDocumentV2Dao() {
    if (_orderDocumentV2Dao != null) {
      return _orderDocumentV2Dao;
    } else {
      synchronized(this) {
        if(_orderDocumentV2Dao == null) {
          _orderDocumentV2Dao = new OrderDocumentV2Dao_AppDatabase_Impl(this);
        }
        return _orderDocumentV2Dao;
      }
    }
  }

  // Builds OrganizationDocumentDao_Impl on first use.
  @Override
  public OrganizationDocumentDao organizationDocumentDao() {
    if (_organizationDocumentDao != null) {
      return _organizationDocumentDao;
    } else {
      synchronized(this) {
        if(_organizationDocumentDao == null) {
          _organizationDocumentDao = new OrganizationDocumentDao_Impl(this);
        }
        return _organizationDocumentDao;
      }
    }
  }

  // Builds PaymentTypeDocumentDao_Impl on first use.
  @Override
  public PaymentTypeDocumentDao paymentTypeDocumentDao() {
    if (_paymentTypeDocumentDao != null) {
      return _paymentTypeDocumentDao;
    } else {
      synchronized(this) {
        if(_paymentTypeDocumentDao == null) {
          _paymentTypeDocumentDao = new PaymentTypeDocumentDao_Impl(this);
        }
        return _paymentTypeDocumentDao;
      }
    }
  }

  // Builds PosDeviceDocumentDao_Impl on first use.
  @Override
  public PosDeviceDocumentDao posDeviceDocumentDao() {
    if (_posDeviceDocumentDao != null) {
      return _posDeviceDocumentDao;
    } else {
      synchronized(this) {
        if(_posDeviceDocumentDao == null) {
          _posDeviceDocumentDao = new PosDeviceDocumentDao_Impl(this);
        }
        return _posDeviceDocumentDao;
      }
    }
  }

  // Builds PreorderInfoDocumentDao_AppDatabase_Impl; the entity behind preorderInfo is
  // PreorderDocument.
  @Override
  public PreorderInfoDocumentDao preorderInfoDocumentDao() {
    if (_preorderInfoDocumentDao != null) {
      return _preorderInfoDocumentDao;
    } else {
      synchronized(this) {
        if(_preorderInfoDocumentDao == null) {
          _preorderInfoDocumentDao = new PreorderInfoDocumentDao_AppDatabase_Impl(this);
        }
        return _preorderInfoDocumentDao;
      }
    }
  }

  // Builds SalePlaceDocumentDao_Impl on first use.
  @Override
  public SalePlaceDocumentDao salePlaceDocumentDao() {
    if (_salePlaceDocumentDao != null) {
      return _salePlaceDocumentDao;
    } else {
      synchronized(this) {
        if(_salePlaceDocumentDao == null) {
          _salePlaceDocumentDao = new SalePlaceDocumentDao_Impl(this);
        }
        return _salePlaceDocumentDao;
      }
    }
  }

  // Builds ScheduledDiscountDocumentDao_Impl on first use.
  @Override
  public ScheduledDiscountDocumentDao scheduledDiscountDocumentDao() {
    if (_scheduledDiscountDocumentDao != null) {
      return _scheduledDiscountDocumentDao;
    } else {
      synchronized(this) {
        if(_scheduledDiscountDocumentDao == null) {
          _scheduledDiscountDocumentDao = new ScheduledDiscountDocumentDao_Impl(this);
        }
        return _scheduledDiscountDocumentDao;
      }
    }
  }

  // Builds ShiftDocumentDao_AppDatabase_Impl on first use.
  @Override
  public ShiftDocumentDao shiftDocumentDao() {
    if (_shiftDocumentDao != null) {
      return _shiftDocumentDao;
    } else {
      synchronized(this) {
        if(_shiftDocumentDao == null) {
          _shiftDocumentDao = new ShiftDocumentDao_AppDatabase_Impl(this);
        }
        return _shiftDocumentDao;
      }
    }
  }

  // Builds SoldoutListDocumentDao_Impl on first use.
  @Override
  public SoldoutListDocumentDao soldoutListDocumentDao() {
    if (_soldoutListDocumentDao != null) {
      return _soldoutListDocumentDao;
    } else {
      synchronized(this) {
        if(_soldoutListDocumentDao == null) {
          _soldoutListDocumentDao = new SoldoutListDocumentDao_Impl(this);
        }
        return _soldoutListDocumentDao;
      }
    }
  }

  // Builds SpecialSetDocumentDao_Impl on first use.
  @Override
  public SpecialSetDocumentDao specialSetDocumentDao() {
    if (_specialSetDocumentDao != null) {
      return _specialSetDocumentDao;
    } else {
      synchronized(this) {
        if(_specialSetDocumentDao == null) {
          _specialSetDocumentDao = new SpecialSetDocumentDao_Impl(this);
        }
        return _specialSetDocumentDao;
      }
    }
  }

  // Builds SysExtrasDocumentDao_Impl from ru.lanterix.terminal.client.database.
  @Override
  public SysExtrasDocumentDao sysExtrasDocumentDao() {
    if (_sysExtrasDocumentDao != null) {
      return _sysExtrasDocumentDao;
    } else {
      synchronized(this) {
        if(_sysExtrasDocumentDao == null) {
          _sysExtrasDocumentDao = new SysExtrasDocumentDao_Impl(this);
        }
        return _sysExtrasDocumentDao;
      }
    }
  }

  // Builds TableHashDocumentDao_Impl on first use.
  @Override
  public TableHashDocumentDao tableHashDocumentDao() {
    if (_tableHashDocumentDao != null) {
      return _tableHashDocumentDao;
    } else {
      synchronized(this) {
        if(_tableHashDocumentDao == null) {
          _tableHashDocumentDao = new TableHashDocumentDao_Impl(this);
        }
        return _tableHashDocumentDao;
      }
    }
  }

  // Builds TableOrderDocumentDao_AppDatabase_Impl, the last of the implementations named after the
  // database.
  @Override
  public TableOrderDocumentDao tableOrderDocumentDao() {
    if (_tableOrderDocumentDao != null) {
      return _tableOrderDocumentDao;
    } else {
      synchronized(this) {
        if(_tableOrderDocumentDao == null) {
          _tableOrderDocumentDao = new TableOrderDocumentDao_AppDatabase_Impl(this);
        }
        return _tableOrderDocumentDao;
      }
    }
  }

  // Builds TableSchemeDocumentDao_Impl on first use.
  @Override
  public TableSchemeDocumentDao tableSchemeDocumentDao() {
    if (_tableSchemeDocumentDao != null) {
      return _tableSchemeDocumentDao;
    } else {
      synchronized(this) {
        if(_tableSchemeDocumentDao == null) {
          _tableSchemeDocumentDao = new TableSchemeDocumentDao_Impl(this);
        }
        return _tableSchemeDocumentDao;
      }
    }
  }

  // Builds TagDocumentDao_Impl on first use.
  @Override
  public TagDocumentDao tagDocumentDao() {
    if (_tagDocumentDao != null) {
      return _tagDocumentDao;
    } else {
      synchronized(this) {
        if(_tagDocumentDao == null) {
          _tagDocumentDao = new TagDocumentDao_Impl(this);
        }
        return _tagDocumentDao;
      }
    }
  }

  // Builds TemplateDocumentDao_Impl; its entity, TemplateDocument, lives in app_documents.
  @Override
  public TemplateDocumentDao templateDocumentDao() {
    if (_templateDocumentDao != null) {
      return _templateDocumentDao;
    } else {
      synchronized(this) {
        if(_templateDocumentDao == null) {
          _templateDocumentDao = new TemplateDocumentDao_Impl(this);
        }
        return _templateDocumentDao;
      }
    }
  }

  // Builds TerminalDocumentDao_Impl on first use.
  @Override
  public TerminalDocumentDao terminalDocumentDao() {
    if (_terminalDocumentDao != null) {
      return _terminalDocumentDao;
    } else {
      synchronized(this) {
        if(_terminalDocumentDao == null) {
          _terminalDocumentDao = new TerminalDocumentDao_Impl(this);
        }
        return _terminalDocumentDao;
      }
    }
  }

  // Builds TerminalUserDocumentDao_Impl on first use.
  @Override
  public TerminalUserDocumentDao terminalUserDocumentDao() {
    if (_terminalUserDocumentDao != null) {
      return _terminalUserDocumentDao;
    } else {
      synchronized(this) {
        if(_terminalUserDocumentDao == null) {
          _terminalUserDocumentDao = new TerminalUserDocumentDao_Impl(this);
        }
        return _terminalUserDocumentDao;
      }
    }
  }

  // Builds TrueApiDocumentDao_Impl; its entity is stored in app_trueApi.
  @Override
  public TrueApiDocumentDao trueApiDocumentDao() {
    if (_trueApiDocumentDao != null) {
      return _trueApiDocumentDao;
    } else {
      synchronized(this) {
        if(_trueApiDocumentDao == null) {
          _trueApiDocumentDao = new TrueApiDocumentDao_Impl(this);
        }
        return _trueApiDocumentDao;
      }
    }
  }

  // Builds VersionsDocumentRepositoryDao_Impl; its entity, VersionDocument, lives in the version
  // table.
  @Override
  public VersionsDocumentRepositoryDao versionsDocumentRepositoryDao() {
    if (_versionsDocumentRepositoryDao != null) {
      return _versionsDocumentRepositoryDao;
    } else {
      synchronized(this) {
        if(_versionsDocumentRepositoryDao == null) {
          _versionsDocumentRepositoryDao = new VersionsDocumentRepositoryDao_Impl(this);
        }
        return _versionsDocumentRepositoryDao;
      }
    }
  }

  // Builds VirtualKkmDeviceDocumentDao_Impl on first use.
  @Override
  public VirtualKkmDeviceDocumentDao virtualKkmDeviceDocumentDao() {
    if (_virtualKkmDeviceDocumentDao != null) {
      return _virtualKkmDeviceDocumentDao;
    } else {
      synchronized(this) {
        if(_virtualKkmDeviceDocumentDao == null) {
          _virtualKkmDeviceDocumentDao = new VirtualKkmDeviceDocumentDao_Impl(this);
        }
        return _virtualKkmDeviceDocumentDao;
      }
    }
  }

  // Builds VirtualPosDeviceDocumentDao_Impl, the last of the 44 cached DAOs.
  @Override
  public VirtualPosDeviceDocumentDao virtualPosDeviceDocumentDao() {
    if (_virtualPosDeviceDocumentDao != null) {
      return _virtualPosDeviceDocumentDao;
    } else {
      synchronized(this) {
        if(_virtualPosDeviceDocumentDao == null) {
          _virtualPosDeviceDocumentDao = new VirtualPosDeviceDocumentDao_Impl(this);
        }
        return _virtualPosDeviceDocumentDao;
      }
    }
  }
}
