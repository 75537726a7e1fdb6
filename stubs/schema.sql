-- Stand-in databases of the platform (tbb), of data source Taiki (taiki) and of the call center
-- (cincorp); the parts' own tables and rows are in each part's schema.sql.
drop database if exists tbb;
create database tbb character set utf8mb4;
drop database if exists taiki;
create database taiki character set utf8mb4;
drop database if exists cincorp;
create database cincorp character set utf8mb4;

use tbb;
create table TsUnit (FId char(36) primary key, FCode varchar(100), FName varchar(100), FTable varchar(100));
create table TsField (
  FId char(36) primary key, FUnitId char(36), FName varchar(100), FTitle varchar(100), FType varchar(50), FListWidth int
);
create table TsList (FId char(36) primary key, FUnitId char(36), FName varchar(100));
create table TsListField (FId char(36) primary key, FListId char(36), FFieldId char(36), FIndex int);
create table TsUser (FId char(36) primary key, FName varchar(100), FEmail varchar(100));
create table TsRoleUser (FUserId char(36), FRoleId char(36));
create table TcContact (FId char(36) primary key, U_CustID varchar(20), U_CustName varchar(100), U_CreditCustBirth varchar(10));
create table TcDocument (FId char(36) primary key, FName varchar(100), FDocumentCatalogNames varchar(100), FDiskFileId char(36));
create table TsDiskFile (FId char(36) primary key, FName varchar(100), FDisplayName varchar(100), FPathName varchar(255), FSize bigint);
create table TsAttachment (
  FId char(36) primary key, FName varchar(100), FSize bigint, FUploadTime datetime, FUserId char(36), FUnitId char(36),
  FEntityId char(36), FDiskFileId char(36)
);
create table TsEmailTemplate (FId char(36) primary key, FName varchar(100), FSubject varchar(200), FContent text, FCc varchar(500));
create table TcKnowledge (FId char(36) primary key, FName varchar(100), FEditId char(36), F_IDNumber varchar(20), F_Publish date);
create table TtTask (FId char(36) primary key, FName varchar(100), FEditId char(36));
create table TtServicetTrack (FId char(36) primary key, FUnitId char(36), FObjectId char(36));
create table TtActivityLog (
  FId char(36) primary key, FSimpleName varchar(100), FUserId varchar(100), FGroupId varchar(100),
  FLevelTopId varchar(100), FLevelMidId varchar(100), FActivityCodeId varchar(100),
  FCallLogId varchar(100), FLogTime datetime, FComplain varchar(100), FSupportMailId varchar(100)
);
create table TcCallLog (
  FId char(36) primary key, FName varchar(100), FExternalId varchar(100), FContactId varchar(100),
  FServiceRequestId varchar(100), FTaskId varchar(100), FMainContactId varchar(100),
  FAni varchar(100), FDnis varchar(100), FStartTime varchar(100), FEndTime varchar(100),
  FDuration varchar(100), FNote varchar(100), FKnowledgeId varchar(100),
  FServiceRequestIds varchar(100), FServiceRequestNames varchar(100), FUserId varchar(100),
  FWaitTime varchar(100), FABNCounter varchar(100), FInboundCounter varchar(100), FWG varchar(100),
  FUserName varchar(100), FCallerPIN varchar(100), FGroupId varchar(100), FCallStatus varchar(100),
  FCustomerId varchar(100), FPhonePlanTime varchar(100), FPhonePlanName varchar(100),
  FOutboundResult varchar(100), FFailReason varchar(100), FPhonePlanId varchar(100),
  FSessionId varchar(100), FDepartmentId varchar(100), FUnitId varchar(100), FObjectId varchar(100),
  FUniqueId varchar(100), FCallKind varchar(100), FCallReplyStatus varchar(100),
  FLanguage varchar(100), FAccessDenied varchar(100), FDialFeature varchar(100),
  FProfessional varchar(100), FDesignationUser varchar(100), FWGError varchar(100),
  FProductCatalogId varchar(100), FIsComplaintCase varchar(100), FAgentRating varchar(100),
  FIsLongCall varchar(100), FIsShortCall varchar(100), FIsBeginner varchar(100),
  FTargetCustomerId varchar(100), FCT_AgentId varchar(100), FCT_AgentName varchar(100),
  FCT_SkillsetId varchar(100), FCT_SkillsetName varchar(100), FCT_AnswerTime varchar(100),
  FCT_EndTime varchar(100), FCT_AnswerSecond varchar(100), FCT_QueueSecond varchar(100),
  FCT_Srfmsgid varchar(100), FCT_Media varchar(100), FCT_MsServer varchar(100),
  FCT_Sync varchar(100), FIVR_CSAT_Samp varchar(100), FIVR_FCR_Samp varchar(100),
  FCT_Vccid varchar(100), FPId varchar(100), FLeadId varchar(100), U_OpenFormYN varchar(100),
  U_InterestsInform varchar(100), U_ImportantNote varchar(100), U_Forms varchar(100),
  U_FPID varchar(100)
);
create table TtActivityCode (
  FId char(36) primary key, FName varchar(100), FCode varchar(100), FDescription varchar(100),
  FHidden varchar(100), FIndex varchar(100), FActivityCatalogId varchar(100)
);
create table TtActivitycatalog (
  FId char(36) primary key, FName varchar(100), FParentId varchar(100), FTreeLevel varchar(100),
  FTreeSerial varchar(100), FIndex varchar(100), FDescription varchar(100), FCode varchar(100),
  FHidden varchar(100)
);

insert into TsUnit values
  ('5a000000-0000-0000-0000-000000000001', 'Sys.Unit', '單元', 'TsUnit'),
  ('5a000000-0000-0000-0000-000000000002', 'Sys.List', '列表', 'TsList'),
  ('5a000000-0000-0000-0000-000000000003', 'Ecp.Document', '文件', 'TcDocument'),
  ('5a000000-0000-0000-0000-000000000004', 'Sys.DiskFile', '磁碟檔案', 'TsDiskFile'),
  ('5a000000-0000-0000-0000-000000000005', 'Sys.Attachment', '附件', 'TsAttachment'),
  ('5a000000-0000-0000-0000-000000000006', 'Ecp.EmailTemplate', '郵件範本', 'TsEmailTemplate'),
  ('f3ae5199-fcbb-425a-b879-7eec4c7e846c', 'Ecp.Knowledge', '知識', 'TcKnowledge'),
  ('47a60f3c-165f-4fbb-a877-1a5baafb48a1', 'Ecp.Task', '任務', 'TtTask');

use taiki;
create table CUST_DATA (ID varchar(20), NAME varchar(100), BIRTHDAY varchar(10), CreateTime datetime);

use cincorp;
create table calls (FId int auto_increment primary key, FCallTime datetime not null, FWaitSeconds int not null, FAnswered tinyint not null);
-- The nine service-level figures of the calls from date_start to date_end (whole days); the
-- first column is NULL when the range holds no call.
create procedure usp_compute_servicelavel(in slt int, in date_start varchar(30), in date_end varchar(30))
select sum(FWaitSeconds <= slt) as SLTInCallCnt, count(*) as InCallCnt,
  sum(FAnswered = 1 and FWaitSeconds <= slt) as SLTInCallAnsCnt, sum(FAnswered = 1 and FWaitSeconds > slt) as NotSLTInCallAnsCnt,
  sum(FAnswered = 0 and FWaitSeconds <= slt) as SLTInCallLost, sum(FAnswered = 0 and FWaitSeconds > slt) as NotSLTInCallLost,
  sum(FAnswered = 0) as InCallLost, round(100 * sum(FAnswered = 1 and FWaitSeconds <= slt) / count(*), 2) as U_O_ServiceLevel,
  round(100 * sum(FAnswered = 0) / count(*), 2) as InCallLostPercen
from calls where date(FCallTime) between date(date_start) and date(date_end);
