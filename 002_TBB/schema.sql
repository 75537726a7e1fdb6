-- 002_TBB's tables, its units and the mail templates that UGetForms names.
use tbb;
create table TBBUGetForms (FId char(36) primary key, U_ApplyWay varchar(10), U_Email varchar(100), U_ApplyForm varchar(100), U_SerialNo varchar(20));
create table TBBm1211A (
  FId char(36) primary key, FStatus varchar(20), U_CardLinkWay varchar(10), FCreateTime datetime, FUpdateTime datetime,
  F_Branch varchar(100), F_Identify varchar(100), F_CreditCardNo varchar(100), F_Address1 varchar(100), F_HomePhone varchar(100),
  F_CompanyPhone varchar(100), F_MobilePhone varchar(100), F_SendWay varchar(100), F_Number varchar(100), F_SendAddress varchar(100),
  F_RegisterAddress1 varchar(100), F_LiveAddress1 varchar(100), F_CompanyAddress1 varchar(100), F_Email1 varchar(100),
  F_RegisterAddress varchar(100), F_LiveAddress varchar(100), F_CompanyAddress varchar(100), F_Email2 varchar(100)
);
create table TBBm12119 (
  FId char(36) primary key, FName varchar(100), FStatus varchar(100), F_Identify varchar(100),
  F_Date varchar(100), F_Ever varchar(100), F_AuthorizationCode varchar(100), F_Money varchar(100),
  F_Periods varchar(100), F_ReckonDate varchar(100), F_Reason varchar(100),
  F_Importment varchar(100), F_UserName varchar(100), F_CardNumber varchar(100),
  F_HomePhone varchar(100), F_CompanyPhone varchar(100), F_MobilePhone varchar(100),
  F_CardKind varchar(100), F_Result varchar(100), F_Application varchar(100),
  F_ClosingTime varchar(100), F_EstimatedTime varchar(100), F_StageType varchar(100),
  F_StageType2 varchar(100), F_Branch varchar(100), F_Unallocated varchar(100),
  F_TotalMoney varchar(100), F_CustomerId varchar(100), F_Info varchar(100), F_Informa varchar(100),
  F_DepartmentId varchar(100), F_JYDate varchar(100), U_ErrorCode varchar(100),
  U_PageStatus varchar(100), U_PageNum varchar(100), U_PageCode varchar(100),
  F_ApplyInstall varchar(100), FUserId varchar(100), U_ErrorMemo varchar(100),
  FCreateUserId varchar(100), FCreateDepartmentId varchar(100), FCreateTime datetime,
  FUpdateUserId varchar(100), FUpdateDepartmentId varchar(100), FUpdateTime datetime,
  F_IDNumber varchar(100), F_Satisfy varchar(100), F_Installmentdate varchar(100)
);
create table TBBm12113 (
  FId char(36) primary key, FName varchar(100), F_Name varchar(100), F_DateTime varchar(100),
  F_HomePhone varchar(100), F_CompanyPhone varchar(100), F_MobilePhone varchar(100),
  F_UserName varchar(100), F_CardNumber varchar(100), F_UserName1 varchar(100),
  F_CardNumber1 varchar(100), F_IsBackPhone varchar(100), F_BackPhoneTime varchar(100),
  F_DefenseProject varchar(100), F_PeoblemExpression varchar(100), F_TranCompny varchar(100),
  F_BankArea varchar(100), F_Result varchar(100), F_TelegramTime varchar(100),
  F_Identify varchar(100), F_Status varchar(100), F_CardKind varchar(100), F_Import varchar(100),
  F_BankName varchar(100), F_CompleteTime varchar(100), F_ListTime varchar(100),
  F_Branch varchar(100), FStatus varchar(100), F_CustomerId varchar(100), F_Info varchar(100),
  F_Informa varchar(100), F_DepartmentId varchar(100), F_Address varchar(100),
  U_ErrorCode varchar(100), U_PageStatus varchar(100), U_PageNum varchar(100),
  U_PageCode varchar(100), U_ErrorMemo varchar(100), FCreateUserId varchar(100),
  FCreateDepartmentId varchar(100), FCreateTime datetime, FUpdateUserId varchar(100),
  FUpdateDepartmentId varchar(100), FUpdateTime datetime, FUserId varchar(100),
  F_IDNumber varchar(100), F_Satisfy varchar(100)
);
create table TBBm12114 (
  FId char(36) primary key, FName varchar(100), F_Identify varchar(100), F_HomePhone varchar(100),
  F_CompanyPhone varchar(100), F_IsCallback varchar(100), F_StateProb varchar(100),
  F_ResultCode varchar(100), FStatus varchar(100), F_Important varchar(100), F_CardKind varchar(100),
  F_CardNumber1 varchar(100), F_CardNumber varchar(100), F_UserName1 varchar(100),
  F_UserName varchar(100), F_MobilePhone varchar(100), F_Predict varchar(100),
  F_CloseTime varchar(100), F_CallbackTime varchar(100), F_CallbackTruetime varchar(100),
  F_Date varchar(100), F_Branch varchar(100), F_Type varchar(100), F_CustomerId varchar(100),
  F_Info varchar(100), F_Informa varchar(100), F_DepartmentId varchar(100), F_Address varchar(100),
  U_ErrorCode varchar(100), U_PageStatus varchar(100), U_PageNum varchar(100),
  U_PageCode varchar(100), U_ErrorMemo varchar(100), FUserId varchar(100),
  FCreateUserId varchar(100), FCreateDepartmentId varchar(100), FCreateTime datetime,
  FUpdateUserId varchar(100), FUpdateDepartmentId varchar(100), FUpdateTime datetime,
  F_IDNumber varchar(100), F_Satisfy varchar(100), F_Phishing varchar(100), U_Types varchar(100),
  U_Content varchar(100), U_TypesOther varchar(100), U_ContentOther varchar(100),
  U_ProcessingProgress varchar(100), U_Handling varchar(100), U_CaseClose varchar(100),
  U_Against varchar(100), U_Describe varchar(100)
);
create table TBBm12116 (
  FId char(36) primary key, FName varchar(100), FStatus varchar(100), F_Identify varchar(100),
  F_CardKind varchar(100), F_SystemTime varchar(100), F_Branch varchar(100),
  F_Iscallback varchar(100), F_CallbackTime varchar(100), F_Reason varchar(100),
  F_Prove varchar(100), F_VerifyTime varchar(100), F_Remark varchar(100), F_DealTime varchar(100),
  F_EndDeal varchar(100), F_Important varchar(100), F_Predict varchar(100), F_CloseTime varchar(100),
  F_StartTime varchar(100), F_EdTime varchar(100), F_CardNumber varchar(100),
  F_CompanyPhone varchar(100), F_HomePhone varchar(100), F_MobilePhone varchar(100),
  F_UserName varchar(100), F_EndTime varchar(100), F_HighDollers varchar(100),
  F_LastDollers varchar(100), F_CustomerId varchar(100), F_Info varchar(100), F_Informa varchar(100),
  F_DepartmentId varchar(100), U_ErrorCode varchar(100), U_PageStatus varchar(100),
  U_PageNum varchar(100), U_PageCode varchar(100), U_ErrorMemo varchar(100), FUserId varchar(100),
  FCreateUserId varchar(100), FCreateDepartmentId varchar(100), FCreateTime datetime,
  FUpdateUserId varchar(100), FUpdateDepartmentId varchar(100), FUpdateTime datetime,
  F_IDNumber varchar(100), F_Satisfy varchar(100)
);
create table TBBm12112 (
  FId char(36) primary key, FName varchar(100), FStatus varchar(100), FUserId varchar(100),
  F_Identify varchar(100), F_HomePhone varchar(100), F_CompanyPhone varchar(100),
  F_MobilePhone varchar(100), F_Content varchar(100), F_Rank varchar(100), F_Unit varchar(100),
  F_Result varchar(100), F_SeiRank varchar(100), F_DTime varchar(100), F_UserName1 varchar(100),
  F_CardNumber1 varchar(100), F_UserName varchar(100), F_Name varchar(100),
  F_CustomerIdfiy varchar(100), F_CardKind varchar(100), F_CardNumber varchar(100),
  F_Branch varchar(100), F_FinishTime varchar(100), F_FormTime varchar(100),
  F_CustomerId varchar(100), F_Info varchar(100), F_Informa varchar(100),
  F_DepartmentId varchar(100), F_Address varchar(100), U_ErrorCode varchar(100),
  U_PageStatus varchar(100), U_PageNum varchar(100), U_PageCode varchar(100),
  U_ErrorMemo varchar(100), FCreateUserId varchar(100), FCreateDepartmentId varchar(100),
  FCreateTime datetime, FUpdateUserId varchar(100), FUpdateDepartmentId varchar(100),
  FUpdateTime datetime, F_IDNumber varchar(100), F_Satisfy varchar(100), U_UnitOther varchar(100)
);
create table TBBUNoReceive (
  FId char(36) primary key, U_SearchMonth date, U_CustName varchar(100), U_OrderCount int, U_ReceiveRate decimal(5,2)
);

insert into TsUnit values
  ('16d4631a-fb7a-4ed2-b953-b75ca995bd93', 'TBB.UGetForms', '索取表格', 'TBBUGetForms'),
  ('ad7a100f-cbbb-0318-f152-ffffff1574b3', 'TBB.UNoReceive', '未处理订单查询', 'TBBUNoReceive'),
  ('e00b6581-813e-4a07-90d7-d8e0ee36f106', 'TBB.m1211A', '資料變更', 'TBBm1211A'),
  ('728c8dfc-7244-45c3-9ceb-8300bdb3241b', 'TBB.m12119', '流程表', 'TBBm12119'),
  ('ad3df678-70f2-43c5-ad05-7158d82f58f1', 'TBB.m12113', '還款耽誤', 'TBBm12113'),
  ('c3f27dc3-52c8-4580-8ea1-07a3cab164be', 'TBB.m12114', '詐欺攔截', 'TBBm12114'),
  ('7f822ce1-fe4f-4a7c-99fd-53c8f47e411b', 'TBB.m12116', '超額刷卡', 'TBBm12116'),
  ('b089a3be-95e2-4449-9c87-48915b4c78f4', 'TBB.m12112', '客戶抱怨', 'TBBm12112');

insert into TsField values
  ('ad7a100f-0000-0000-0000-000000000001', 'ad7a100f-cbbb-0318-f152-ffffff1574b3', 'U_SearchMonth', '查詢月份', 'InputBox', 80),
  ('ad7a100f-0000-0000-0000-000000000002', 'ad7a100f-cbbb-0318-f152-ffffff1574b3', 'U_CustName', '客戶名稱', 'InputBox', 120),
  ('ad7a100f-0000-0000-0000-000000000003', 'ad7a100f-cbbb-0318-f152-ffffff1574b3', 'U_OrderCount', '未處理筆數', 'InputBox-Number', 80),
  ('ad7a100f-0000-0000-0000-000000000004', 'ad7a100f-cbbb-0318-f152-ffffff1574b3', 'U_ReceiveRate', '處理率', 'InputBox-Percent', 80);
insert into TsList values ('ad7a100f-0000-0000-0001-000000000001', 'ad7a100f-cbbb-0318-f152-ffffff1574b3', '未处理订单查询');
insert into TsListField values
  ('ad7a100f-0000-0000-0002-000000000001', 'ad7a100f-0000-0000-0001-000000000001', 'ad7a100f-0000-0000-0000-000000000002', 1),
  ('ad7a100f-0000-0000-0002-000000000002', 'ad7a100f-0000-0000-0001-000000000001', 'ad7a100f-0000-0000-0000-000000000001', 2),
  ('ad7a100f-0000-0000-0002-000000000003', 'ad7a100f-0000-0000-0001-000000000001', 'ad7a100f-0000-0000-0000-000000000004', 3);

insert into TsEmailTemplate values
  ('0800c056-5000-3505-8608-157d71e26bd0', '索取表格', '您索取的表格', '您好，您索取的表格如附件。', null),
  ('0800c056-5000-c939-7409-158a9f13d250', '建單超時', '建單超時', '以下表單建單已超過時限，請儘速處理。', null),
  ('0ca0b23c-8478-b01f-fe04-15919d9086e0', '客戶轉檔失敗', '客戶轉檔失敗', '客戶資料轉入發生異常，請查看系統日誌。', 'crm-admin@localhost;it@localhost'),
  ('0ca0b23c-8478-b16b-7d00-1591adc5cb70', '資料上傳失敗', '資料上傳失敗', '案件資料上傳FTP發生異常，請查看系統日誌。', 'crm-admin@localhost;it@localhost');
